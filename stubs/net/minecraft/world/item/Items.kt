// Stand-in for Minecraft 1.21.1's items and item stacks, with the vanilla items this mod names.
package net.minecraft.world.item

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.ItemLike

open class Item(properties: Properties) : ItemLike {
    val maxStackSize = properties.maxStackSize
    val fireResistant = properties.fireResistant

    override fun asItem() = this

    override fun toString() = BuiltInRegistries.ITEM.getKey(this)?.toString() ?: "minecraft:air"

    class Properties {
        var maxStackSize = 64
            private set
        var fireResistant = false
            private set

        fun stacksTo(maxStackSize: Int) = also { this.maxStackSize = maxStackSize }

        fun fireResistant() = also { fireResistant = true }
    }
}

class ItemStack(item: ItemLike, var count: Int = 1) {
    val item = item.asItem()

    override fun toString() = "$count $item"
}

object Items {
    val COPPER_INGOT = register("copper_ingot")
    val IRON_INGOT = register("iron_ingot")
    val GOLD_INGOT = register("gold_ingot")
    val DIAMOND = register("diamond")
    val EMERALD = register("emerald")
    /**
     * Given default properties; the real netherite ingot is fire resistant.
     */
    val NETHERITE_INGOT = register("netherite_ingot")

    private fun register(path: String) =
        BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(path), Item(Item.Properties()))
}
