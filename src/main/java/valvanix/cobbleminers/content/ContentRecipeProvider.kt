/*
 * Writes the mod's own recipes first, then the recipes for each integration whose isLoaded check
 * passes during data generation. The registry lookup future is kept as a property because the
 * integration recipe sets take it too, not only the base provider.
 */
package valvanix.cobbleminers.content

import net.minecraft.core.HolderLookup
import net.minecraft.data.PackOutput
import net.minecraft.data.recipes.RecipeOutput
import net.minecraft.data.recipes.RecipeProvider
import valvanix.cobbleminers.content.integration.AllTheModiumIntegration
import valvanix.cobbleminers.content.integration.AllTheOresIntegration
import valvanix.cobbleminers.content.integration.recipes.AllTheModiumRecipes
import valvanix.cobbleminers.content.integration.recipes.AllTheOresRecipes
import valvanix.cobbleminers.content.recipes.ContentRecipes
import java.util.concurrent.CompletableFuture

class ContentRecipeProvider(
    packOutput: PackOutput,
    private val registries: CompletableFuture<HolderLookup.Provider>
) : RecipeProvider(packOutput, registries) {

    override fun buildRecipes(recipeOutput: RecipeOutput) {
        ContentRecipes.register(recipeOutput)
        // If the integration mod is absent while data generation runs, its recipes are left out of
        // the output.
        if (AllTheModiumIntegration.isLoaded()) {
            AllTheModiumRecipes.register(recipeOutput, registries)
        }
        if (AllTheOresIntegration.isLoaded()) {
            AllTheOresRecipes.register(recipeOutput, registries)
        }
    }
}
