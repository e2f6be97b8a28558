// Stand-in for Cobbleworkers' worker interface, written from this mod's callers.
package accieo.cobbleworkers.interfaces

import accieo.cobbleworkers.enums.JobType
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level

interface Worker {
    val jobType: JobType

    /** Tells whether a block is a spot for this job; the dispatcher's area scan uses it. */
    val blockValidator: (Level, BlockPos) -> Boolean

    fun shouldRun(pokemonEntity: PokemonEntity): Boolean

    fun tick(world: Level, origin: BlockPos, pokemonEntity: PokemonEntity)
}
