/*
 * Adds three shaped crafting recipes, each turning a 2x2 grid of one of this mod's fragment items
 * into one matching dust item from the "allthemodium" namespace. The fragments come from the
 * Content item list, and the dusts are looked up by key in the item registry taken from the
 * provider future. Every item must therefore be registered before register runs. Each recipe goes
 * through RecipeBuilder.shaped, which saves it under a "cobbleminers" id to the given
 * RecipeOutput.
 */
package valvanix.cobbleminers.content.integration.recipes

import java.util.concurrent.CompletableFuture

import net.minecraft.core.HolderLookup
import net.minecraft.core.registries.Registries
import net.minecraft.data.recipes.RecipeOutput
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation

import valvanix.cobbleminers.content.Content
import valvanix.cobbleminers.content.recipes.RecipeBuilder

object AllTheModiumRecipes {

    fun register(recipeOutput: RecipeOutput, registries: CompletableFuture<HolderLookup.Provider>) {
        // get() blocks until the provider future completes, and rethrows any failure of that
        // future wrapped in an ExecutionException.
        val registry = registries.get()
        val itemRegistry = registry.lookupOrThrow(Registries.ITEM)

        // first throws NoSuchElementException when no item has this id, while the elvis turns a
        // null minecraftItem into an IllegalStateException.
        val allthemodium_fragment = Content.items.first { it.id == "allthemodium_fragment" }
            .minecraftItem?.get()
            ?: throw IllegalStateException("allthemodium_fragment não foi registrado")
        // Only a key is built here; it is resolved against the item registry further down.
        val allthemodium_dust = ResourceKey.create(
            Registries.ITEM,
            ResourceLocation.fromNamespaceAndPath("allthemodium", "allthemodium_dust")
        )
        val vibranium_fragment = Content.items.first { it.id == "vibranium_fragment" }
            .minecraftItem?.get()
            ?: throw IllegalStateException("vibranium_fragment não foi registrado")
        val vibranium_dust = ResourceKey.create(
            Registries.ITEM,
            ResourceLocation.fromNamespaceAndPath("allthemodium", "vibranium_dust")
        )
        val unobtainium_fragment = Content.items.first { it.id == "unobtainium_fragment" }
            .minecraftItem?.get()
            ?: throw IllegalStateException("unobtainium_fragment não foi registrado")
        val unobtainium_dust = ResourceKey.create(
            Registries.ITEM,
            ResourceLocation.fromNamespaceAndPath("allthemodium", "unobtainium_dust")
        )

        // getOrThrow fails when no item is registered under the key, so these recipes can only be
        // generated while the dust items exist in the registry.
        val allthemodiumDust = itemRegistry.getOrThrow(allthemodium_dust).value()
        val vibraniumDust = itemRegistry.getOrThrow(vibranium_dust).value()
        val unobtainiumDust = itemRegistry.getOrThrow(unobtainium_dust).value()

        RecipeBuilder.shaped(
            recipeOutput = recipeOutput,
            output = allthemodiumDust,
            outputCount = 1,
            recipeId = ResourceLocation.fromNamespaceAndPath("cobbleminers", "allthemodium_dust"),
            pattern = listOf("FF", "FF"),
            ingredients = mapOf('F' to allthemodium_fragment),
            unlockItem = allthemodium_fragment
        )

        RecipeBuilder.shaped(
            recipeOutput = recipeOutput,
            output = vibraniumDust,
            outputCount = 1,
            recipeId = ResourceLocation.fromNamespaceAndPath("cobbleminers", "vibranium_dust"),
            pattern = listOf("FF", "FF"),
            ingredients = mapOf('F' to vibranium_fragment),
            unlockItem = vibranium_fragment
        )

        RecipeBuilder.shaped(
            recipeOutput = recipeOutput,
            output = unobtainiumDust,
            outputCount = 1,
            recipeId = ResourceLocation.fromNamespaceAndPath("cobbleminers", "unobtainium_dust"),
            pattern = listOf("FF", "FF"),
            ingredients = mapOf('F' to unobtainium_fragment),
            unlockItem = unobtainium_fragment
        )
    }
}
