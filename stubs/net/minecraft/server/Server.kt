// Stand-in for Minecraft 1.21.1's server as far as this mod reaches it: the reloadable loot
// tables, and the bootstrap that fills the built-in registries with the vanilla content named here.
package net.minecraft.server

import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.storage.loot.LootTable

class MinecraftServer {
    private val registries = ReloadableServerRegistries.Holder()

    fun reloadableRegistries() = registries
}

class ReloadableServerRegistries {
    class Holder {
        val lootTables = mutableMapOf<ResourceKey<LootTable>, LootTable>()

        fun getLootTable(key: ResourceKey<LootTable>) = lootTables[key] ?: LootTable.EMPTY
    }
}

object Bootstrap {
    fun bootStrap() {
        Items.COPPER_INGOT
        Blocks.AIR
    }
}
