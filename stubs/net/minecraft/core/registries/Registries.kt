// Stand-in for Minecraft 1.21.1's registry keys and built-in registries.
package net.minecraft.core.registries

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.storage.loot.LootTable

object Registries {
    val ITEM = ResourceKey.createRegistryKey<Item>(ResourceLocation.withDefaultNamespace("item"))
    val BLOCK = ResourceKey.createRegistryKey<Block>(ResourceLocation.withDefaultNamespace("block"))
    val LOOT_TABLE = ResourceKey.createRegistryKey<LootTable>(ResourceLocation.withDefaultNamespace("loot_table"))
}

/**
 * Holds only the item and block registries, whereas Minecraft's BuiltInRegistries holds many more.
 */
object BuiltInRegistries {
    val ITEM = Registry(Registries.ITEM)
    val BLOCK = Registry(Registries.BLOCK)
}
