// Stand-in for Minecraft 1.21.1's blocks and block states, with the vanilla blocks this mod and
// Cobbleworkers' archeologist name.
package net.minecraft.world.level.block

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceLocation

open class Block {
    private val defaultState = BlockState(this)

    fun defaultBlockState() = defaultState

    override fun toString() = "Block{${BuiltInRegistries.BLOCK.getKey(this)}}"
}

class BlockState(val block: Block) {
    /**
     * Only Blocks.AIR counts here; the real check also counts cave air and void air.
     */
    val isAir get() = block === Blocks.AIR
}

object Blocks {
    val AIR = register("air")
    val STONE = register("stone")
    val SUSPICIOUS_SAND = register("suspicious_sand")
    val COPPER_BLOCK = register("copper_block")
    val IRON_BLOCK = register("iron_block")
    val GOLD_BLOCK = register("gold_block")
    val DIAMOND_BLOCK = register("diamond_block")
    val EMERALD_BLOCK = register("emerald_block")
    val NETHERITE_BLOCK = register("netherite_block")

    private fun register(path: String) = BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(path), Block())
}
