/*
 * Wraps vanilla's recipe builders so each recipe kind is made in one call, with
 * RecipeCategory.MISC, a single unlock criterion named "has_item" and a save under the caller's
 * id. The shaped and shapeless helpers feed rows or ingredients into the builder one at a time.
 * The smelting and blasting helpers pass the input as an Ingredient and the result as an
 * ItemStack. No state is kept between calls, and each call writes one recipe to the RecipeOutput
 * it is given.
 */
package valvanix.cobbleminers.content.recipes

import net.minecraft.advancements.critereon.InventoryChangeTrigger
import net.minecraft.data.recipes.RecipeCategory
import net.minecraft.data.recipes.RecipeOutput
import net.minecraft.data.recipes.ShapedRecipeBuilder
import net.minecraft.data.recipes.ShapelessRecipeBuilder
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.crafting.Ingredient
import net.minecraft.world.level.ItemLike

object RecipeBuilder {

    fun shaped(
        recipeOutput: RecipeOutput,
        output: ItemLike,
        outputCount: Int,
        recipeId: ResourceLocation,
        pattern: List<String>,
        ingredients: Map<Char, ItemLike>,
        unlockItem: ItemLike
    ) {
        var builder = ShapedRecipeBuilder.shaped(
            RecipeCategory.MISC,
            output,
            outputCount
        )

        // Each string is one grid row, top to bottom, and each character in it should be a key of
        // ingredients so the builder accepts the recipe when it is saved.
        pattern.forEach { row ->
            builder = builder.pattern(row)
        }

        // Map keys are unique, so no symbol is defined twice.
        ingredients.forEach { (symbol, ingredient) ->
            builder = builder.define(symbol, ingredient)
        }

        // The recipe unlocks in the recipe book once the player's inventory holds unlockItem.
        builder = builder.unlockedBy("has_item", InventoryChangeTrigger.TriggerInstance.hasItems(unlockItem))

        builder.save(recipeOutput, recipeId)
    }

    fun shapeless(
        recipeOutput: RecipeOutput,
        output: ItemLike,
        outputCount: Int,
        recipeId: ResourceLocation,
        ingredients: List<ItemLike>,
        unlockItem: ItemLike
    ) {
        var builder = ShapelessRecipeBuilder.shapeless(
            RecipeCategory.MISC,
            output,
            outputCount
        )

        // Each list entry adds one required item, so an item listed twice must appear twice in the
        // grid.
        ingredients.forEach { ingredient ->
            builder = builder.requires(ingredient)
        }

        builder = builder.unlockedBy("has_item", InventoryChangeTrigger.TriggerInstance.hasItems(unlockItem))

        builder.save(recipeOutput, recipeId)
    }

    /**
     * Cooking time is in ticks, so the default of 200 is ten seconds at 20 ticks per second;
     * unlockItem defaults to input, so the recipe unlocks once the player holds the item to be
     * smelted.
     */
    fun smelting(
        recipeOutput: RecipeOutput,
        input: ItemLike,
        output: ItemLike,
        outputCount: Int,
        recipeId: ResourceLocation,
        experience: Float = 0.0f,
        cookingTime: Int = 200,
        unlockItem: ItemLike = input
    ) {
        val builder = SimpleCookingRecipeBuilder.smelting(
            Ingredient.of(input),
            RecipeCategory.MISC,
            ItemStack(output, outputCount),
            experience,
            cookingTime
        )

        builder
            .unlockedBy("has_item", InventoryChangeTrigger.TriggerInstance.hasItems(unlockItem))
            .save(recipeOutput, recipeId)
    }

    /**
     * Takes the same parameters as smelting, but the default cooking time is 100 ticks, half the
     * furnace default.
     */
    fun blasting(
        recipeOutput: RecipeOutput,
        input: ItemLike,
        output: ItemLike,
        outputCount: Int,
        recipeId: ResourceLocation,
        experience: Float = 0.0f,
        cookingTime: Int = 100,
        unlockItem: ItemLike = input
    ) {
        val builder = SimpleCookingRecipeBuilder.blasting(
            Ingredient.of(input),
            RecipeCategory.MISC,
            ItemStack(output, outputCount),
            experience,
            cookingTime
        )

        builder
            .unlockedBy("has_item", InventoryChangeTrigger.TriggerInstance.hasItems(unlockItem))
            .save(recipeOutput, recipeId)
    }
}
