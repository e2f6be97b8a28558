// Stand-in for NeoForge 21.1's item model provider: it writes one model per item and fails, as
// NeoForge does, when a model's texture does not exist.
package net.neoforged.neoforge.client.model.generators

import net.minecraft.data.DataProvider
import net.minecraft.data.PackOutput
import net.minecraft.resources.ResourceLocation
import net.neoforged.neoforge.common.data.ExistingFileHelper

abstract class ItemModelProvider(
    private val output: PackOutput,
    private val modid: String,
    private val existingFileHelper: ExistingFileHelper
) : DataProvider {
    private val models = LinkedHashMap<ResourceLocation, Any>()

    protected abstract fun registerModels()

    protected fun modLoc(name: String) = ResourceLocation.fromNamespaceAndPath(modid, name)

    /**
     * This stub returns nothing, while NeoForge's basicItem returns the model builder for further
     * chaining.
     */
    fun basicItem(item: ResourceLocation) {
        val texture = ResourceLocation.fromNamespaceAndPath(item.namespace, "item/${item.path}")
        require(existingFileHelper.exists(texture, "textures", ".png")) { "Texture $texture does not exist in any known resource pack" }
        models[item] = mapOf("parent" to "minecraft:item/generated", "textures" to mapOf("layer0" to "$texture"))
    }

    override fun getName() = "Item Models: $modid"

    override fun run(): Int {
        models.clear()
        registerModels()
        models.forEach { (id, model) -> output.write("assets", "models/item", id, model) }
        return models.size
    }
}
