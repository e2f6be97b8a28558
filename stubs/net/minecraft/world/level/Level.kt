// Stand-in for Minecraft 1.21.1's world: block states, game time, entities and a random source.
package net.minecraft.world.level

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.Entity
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.BlockState
import net.minecraft.world.level.block.Blocks
import java.util.Random

fun interface ItemLike {
    fun asItem(): Item
}

abstract class Level(val random: Random) {
    private val blocks = HashMap<BlockPos, BlockState>()
    val entities = mutableListOf<Entity>()
    var gameTime = 0L

    fun getBlockState(pos: BlockPos): BlockState = blocks[pos] ?: Blocks.AIR.defaultBlockState()

    /**
     * Always stores and returns true; the real one fails outside the build height.
     */
    fun setBlockAndUpdate(pos: BlockPos, state: BlockState): Boolean {
        blocks[pos] = state
        return true
    }

    fun addFreshEntity(entity: Entity) = entities.add(entity)
}
