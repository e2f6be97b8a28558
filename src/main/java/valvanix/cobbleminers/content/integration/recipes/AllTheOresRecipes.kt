/*
 * Builds crafting recipes that turn four of this mod's ore fragments into one All The Ores dust,
 * for ten metals. register waits for the registry lookup, takes each fragment from Content.items
 * and each dust from the item registry, and only then hands ten shaped recipes to RecipeBuilder,
 * all sent to the same RecipeOutput. Every lookup runs before the first recipe call, so a single
 * missing fragment or dust throws and none of these recipes is emitted. Each recipe id uses the
 * cobbleminers namespace, while each output item comes from the alltheores namespace.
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

/**
 * Holds no state, so each call to register emits the same ten recipe ids again.
 */
object AllTheOresRecipes {

    /**
     * The registries future must complete with a provider that holds the alltheores dust items, or
     * the getOrThrow calls below throw.
     */
    fun register(
        recipeOutput: RecipeOutput,
        registries: CompletableFuture<HolderLookup.Provider>,
    ) {
        // get() blocks the caller until the future completes and rethrows a failed completion
        // wrapped in ExecutionException, so everything after this runs synchronously.
        val provider = registries.get()
        // This lookup is used only for the dust outputs; the fragments are not looked up here but
        // come from Content.items.
        val itemRegistry = provider.lookupOrThrow(Registries.ITEM)
        // Fragments

        val aluminum_fragment = Content.items.first { it.id == "aluminum_fragment" }.minecraftItem?.get()
            ?: error("aluminium_fragment não foi registrado")

        // Each fragment lookup can fail in two ways: first throws NoSuchElementException when no
        // entry has that exact id, such as "lead_fragment", and error throws IllegalStateException
        // when the matching entry's item resolves to null.
        val lead_fragment = Content.items.first { it.id == "lead_fragment" }.minecraftItem?.get()
            ?: error("lead_fragment não foi registrado")

        val nickel_fragment = Content.items.first { it.id == "nickel_fragment" }.minecraftItem?.get()
            ?: error("nickel_fragment não foi registrado")

        val osmium_fragment = Content.items.first { it.id == "osmium_fragment" }.minecraftItem?.get()
            ?: error("osmium_fragment não foi registrado")

        val platinum_fragment = Content.items.first { it.id == "platinum_fragment" }.minecraftItem?.get()
            ?: error("platinum_fragment não foi registrado")

        val silver_fragment = Content.items.first { it.id == "silver_fragment" }.minecraftItem?.get()
            ?: error("silver_fragment não foi registrado")

        val tin_fragment = Content.items.first { it.id == "tin_fragment" }.minecraftItem?.get()
            ?: error("tin_fragment não foi registrado")

        val uranium_fragment = Content.items.first { it.id == "uranium_fragment" }.minecraftItem?.get()
            ?: error("uranium_fragment não foi registrado")

        val zinc_fragment = Content.items.first { it.id == "zinc_fragment" }.minecraftItem?.get()
            ?: error("zinc_fragment não foi registrado")

        // Iridium comes last here but first among the keys below; the order has no effect because
        // each value feeds only its own recipe.
        val iridium_fragment = Content.items.first { it.id == "iridium_fragment" }.minecraftItem?.get()
            ?: error("iridium_fragment não foi registrado")

        // Namespace shared by all ten dust keys; the path half of each key is the dust name, e.g.
        // alltheores:tin_dust.
        val alltheores = "alltheores"

        // Chaves dos pós do All The Ores

        val iridium_dust = ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(alltheores,"iridium_dust"))
        // ResourceKey.create only builds the identifier and checks nothing; whether the item
        // exists is checked later by getOrThrow.
        val zinc_dust = ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(alltheores,"zinc_dust"))
        val uranium_dust = ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(alltheores,"uranium_dust"))
        val tin_dust = ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(alltheores,"tin_dust"))
        val silver_dust = ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(alltheores,"silver_dust"))
        val platinum_dust = ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(alltheores,"platinum_dust"))
        val osmium_dust = ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(alltheores,"osmium_dust"))
        val nickel_dust = ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(alltheores,"nickel_dust"))
        val lead_dust = ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(alltheores,"lead_dust"))
        val aluminum_dust = ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(alltheores,"aluminum_dust"))

        // Dusts — lançam exceção se o item não estiver registrado

        val aluminumDust = itemRegistry.getOrThrow(aluminum_dust).value()

        // getOrThrow throws when the key is absent from the item lookup, as happens when the All
        // The Ores items are not present; value() then unwraps the holder into the Item used as
        // the recipe output.
        val leadDust = itemRegistry.getOrThrow(lead_dust).value()

        val nickelDust = itemRegistry.getOrThrow(nickel_dust).value()

        val osmiumDust = itemRegistry.getOrThrow(osmium_dust).value()

        val platinumDust = itemRegistry.getOrThrow(platinum_dust).value()

        val silverDust = itemRegistry.getOrThrow(silver_dust).value()

        val tinDust = itemRegistry.getOrThrow(tin_dust).value()

        val uraniumDust = itemRegistry.getOrThrow(uranium_dust).value()

        val zincDust = itemRegistry.getOrThrow(zinc_dust).value()

        // Last lookup; past this point all ten fragments and all ten dusts have resolved.
        val iridiumDust = itemRegistry.getOrThrow(iridium_dust).value()

        // Receitas

        RecipeBuilder
            .shaped(
                recipeOutput,
                output = aluminumDust,
                outputCount = 1,
                recipeId = ResourceLocation.fromNamespaceAndPath("cobbleminers", "aluminum_dust"),
                pattern = listOf("FF", "FF"),
                ingredients = mapOf('F' to aluminum_fragment),
                unlockItem = aluminum_fragment,
            )

        // Same shape as the aluminum recipe above: the rows "FF","FF" form a 2x2 grid in which
        // every F is the fragment, so four lead fragments craft one lead dust, and the fragment
        // also serves as the unlock item.
        RecipeBuilder
            .shaped(
                recipeOutput,
                output = leadDust,
                outputCount = 1,
                recipeId = ResourceLocation.fromNamespaceAndPath("cobbleminers", "lead_dust"),
                pattern = listOf("FF", "FF"),
                ingredients = mapOf('F' to lead_fragment),
                unlockItem = lead_fragment,
            )

        // The recipeId reuses the dust's path under cobbleminers, e.g. cobbleminers:nickel_dust,
        // so the ids stay distinct as long as the dust names do.
        RecipeBuilder
            .shaped(
                recipeOutput,
                output = nickelDust,
                outputCount = 1,
                recipeId = ResourceLocation.fromNamespaceAndPath("cobbleminers", "nickel_dust"),
                pattern = listOf("FF", "FF"),
                ingredients = mapOf('F' to nickel_fragment),
                unlockItem = nickel_fragment,
            )

        // The input cost is fixed at four fragments by the pattern, so outputCount alone sets the
        // ratio; e.g. outputCount = 2 would mean two fragments per osmium dust.
        RecipeBuilder
            .shaped(
                recipeOutput,
                output = osmiumDust,
                outputCount = 1,
                recipeId = ResourceLocation.fromNamespaceAndPath("cobbleminers", "osmium_dust"),
                pattern = listOf("FF", "FF"),
                ingredients = mapOf('F' to osmium_fragment),
                unlockItem = osmium_fragment,
            )

        RecipeBuilder
            .shaped(
                recipeOutput,
                output = platinumDust,
                outputCount = 1,
                recipeId = ResourceLocation.fromNamespaceAndPath("cobbleminers", "platinum_dust"),
                pattern = listOf("FF", "FF"),
                ingredients = mapOf('F' to platinum_fragment),
                unlockItem = platinum_fragment,
            )

        RecipeBuilder
            .shaped(
                recipeOutput,
                output = silverDust,
                outputCount = 1,
                recipeId = ResourceLocation.fromNamespaceAndPath("cobbleminers", "silver_dust"),
                pattern = listOf("FF", "FF"),
                ingredients = mapOf('F' to silver_fragment),
                unlockItem = silver_fragment,
            )

        RecipeBuilder
            .shaped(
                recipeOutput,
                output = tinDust,
                outputCount = 1,
                recipeId = ResourceLocation.fromNamespaceAndPath("cobbleminers", "tin_dust"),
                pattern = listOf("FF", "FF"),
                ingredients = mapOf('F' to tin_fragment),
                unlockItem = tin_fragment,
            )

        RecipeBuilder
            .shaped(
                recipeOutput,
                output = uraniumDust,
                outputCount = 1,
                recipeId = ResourceLocation.fromNamespaceAndPath("cobbleminers", "uranium_dust"),
                pattern = listOf("FF", "FF"),
                ingredients = mapOf('F' to uranium_fragment),
                unlockItem = uranium_fragment,
            )

        RecipeBuilder
            .shaped(
                recipeOutput,
                output = zincDust,
                outputCount = 1,
                recipeId = ResourceLocation.fromNamespaceAndPath("cobbleminers", "zinc_dust"),
                pattern = listOf("FF", "FF"),
                ingredients = mapOf('F' to zinc_fragment),
                unlockItem = zinc_fragment,
            )

        // Last recipe emitted; its id cobbleminers:iridium_dust and its output
        // alltheores:iridium_dust share a path but differ in namespace.
        RecipeBuilder
            .shaped(
                recipeOutput,
                output = iridiumDust,
                outputCount = 1,
                recipeId = ResourceLocation.fromNamespaceAndPath("cobbleminers", "iridium_dust"),
                pattern = listOf("FF", "FF"),
                ingredients = mapOf('F' to iridium_fragment),
                unlockItem = iridium_fragment,
            )
    }
}
