// Stand-in for the AllTheOres mod: its mod id, and the dusts and metal blocks this mod names,
// registered when the mod is present.
package alltheores

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

object AllTheOres {
    const val MOD_ID = "alltheores"

    private val METALS = listOf("aluminum", "lead", "nickel", "osmium", "platinum", "silver", "tin", "uranium", "zinc", "iridium")

    fun register() = register(MOD_ID, METALS)

    /** Registers <metal>_dust items and <metal>_block blocks under [modId]. */
    fun register(modId: String, metals: List<String>) {
        for (metal in metals) {
            BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath(modId, "${metal}_dust"), Item(Item.Properties()))
            BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath(modId, "${metal}_block"), Block())
        }
    }
}
