// Stand-in for Minecraft 1.21.1's recipe data generation: the recipe provider and the shaped,
// shapeless and cooking recipe builders, which check a recipe as vanilla does and hand it on as
// recipe JSON.
package net.minecraft.data.recipes

import net.minecraft.advancements.critereon.InventoryChangeTrigger
import net.minecraft.core.HolderLookup
import net.minecraft.data.DataProvider
import net.minecraft.data.PackOutput
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.crafting.Ingredient
import net.minecraft.world.level.ItemLike
import java.util.concurrent.CompletableFuture

/**
 * Only MISC; the real enum has more categories, such as tools, combat and food.
 */
enum class RecipeCategory { MISC }

/**
 * Takes recipe JSON fields as a map; the real output takes a Recipe and its advancement.
 */
fun interface RecipeOutput {
    fun accept(id: ResourceLocation, recipe: Map<String, Any>)
}

abstract class RecipeProvider(
    private val output: PackOutput,
    private val registries: CompletableFuture<HolderLookup.Provider>
) : DataProvider {
    protected abstract fun buildRecipes(recipeOutput: RecipeOutput)

    override fun getName() = "Recipes"

    /**
     * Returns the recipe count; the real run takes a cached output, returns a future and also
     * writes unlock advancements.
     */
    override fun run(): Int {
        registries.join()
        val recipes = LinkedHashMap<ResourceLocation, Map<String, Any>>()
        buildRecipes { id, recipe -> check(recipes.put(id, recipe) == null) { "Duplicate recipe $id" } }
        recipes.forEach { (id, recipe) -> output.write("data", "recipe", id, recipe) }
        return recipes.size
    }
}

abstract class RecipeBuilder<B : RecipeBuilder<B>>(private val type: String, private val category: RecipeCategory) {
    private val criteria = mutableSetOf<String>()

    /**
     * Keeps only the name; the real builder keeps the criterion to build the unlock advancement.
     */
    @Suppress("UNCHECKED_CAST")
    fun unlockedBy(name: String, criterion: InventoryChangeTrigger.TriggerInstance): B {
        criteria.add(name)
        return this as B
    }

    protected abstract fun recipe(id: ResourceLocation): Map<String, Any>

    fun save(output: RecipeOutput, id: ResourceLocation) {
        check(criteria.isNotEmpty()) { "No way of obtaining recipe $id" }
        output.accept(id, mapOf("type" to type, "category" to category.name.lowercase()) + recipe(id))
    }

    protected fun result(stack: ItemStack) = mapOf("count" to stack.count, "id" to "${stack.item}")
}

class ShapedRecipeBuilder private constructor(category: RecipeCategory, private val result: ItemStack) :
    RecipeBuilder<ShapedRecipeBuilder>("minecraft:crafting_shaped", category) {
    private val rows = mutableListOf<String>()
    private val key = LinkedHashMap<Char, Ingredient>()

    fun pattern(row: String): ShapedRecipeBuilder {
        require(rows.isEmpty() || row.length == rows[0].length) { "Pattern must be the same width on every line!" }
        rows.add(row)
        return this
    }

    /**
     * Accepts a space as symbol; the real builder rejects it as reserved.
     */
    fun define(symbol: Char, item: ItemLike): ShapedRecipeBuilder {
        require(key.put(symbol, Ingredient.of(item)) == null) { "Symbol '$symbol' is already defined!" }
        return this
    }

    override fun recipe(id: ResourceLocation): Map<String, Any> {
        check(rows.isNotEmpty()) { "No pattern is defined for shaped recipe $id!" }
        val used = rows.joinToString("").toSet() - ' '
        check(used == key.keys) { "Pattern symbols $used and key ${key.keys} do not match in recipe $id" }
        return mapOf("key" to key.entries.associate { "${it.key}" to it.value.toJson() }, "pattern" to rows, "result" to result(result))
    }

    companion object {
        fun shaped(category: RecipeCategory, result: ItemLike, count: Int) = ShapedRecipeBuilder(category, ItemStack(result, count))
    }
}

class ShapelessRecipeBuilder private constructor(category: RecipeCategory, private val result: ItemStack) :
    RecipeBuilder<ShapelessRecipeBuilder>("minecraft:crafting_shapeless", category) {
    private val ingredients = mutableListOf<Ingredient>()

    fun requires(item: ItemLike): ShapelessRecipeBuilder {
        ingredients.add(Ingredient.of(item))
        return this
    }

    override fun recipe(id: ResourceLocation) = mapOf("ingredients" to ingredients.map { it.toJson() }, "result" to result(result))

    companion object {
        fun shapeless(category: RecipeCategory, result: ItemLike, count: Int) = ShapelessRecipeBuilder(category, ItemStack(result, count))
    }
}

class SimpleCookingRecipeBuilder private constructor(
    type: String,
    category: RecipeCategory,
    private val ingredient: Ingredient,
    private val result: ItemStack,
    private val experience: Float,
    private val cookingTime: Int
) : RecipeBuilder<SimpleCookingRecipeBuilder>(type, category) {
    override fun recipe(id: ResourceLocation) = mapOf(
        "cookingtime" to cookingTime, "experience" to experience, "ingredient" to ingredient.toJson(), "result" to result(result)
    )

    companion object {
        fun smelting(ingredient: Ingredient, category: RecipeCategory, result: ItemStack, experience: Float, cookingTime: Int) =
            SimpleCookingRecipeBuilder("minecraft:smelting", category, ingredient, result, experience, cookingTime)

        fun blasting(ingredient: Ingredient, category: RecipeCategory, result: ItemStack, experience: Float, cookingTime: Int) =
            SimpleCookingRecipeBuilder("minecraft:blasting", category, ingredient, result, experience, cookingTime)
    }
}
