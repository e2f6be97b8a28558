// Stand-in for Cobbleworkers' own archeologist, which this mod's mixin replaces in the dispatcher:
// it looks for suspicious sand, and its digging is not part of this stand-in.
package accieo.cobbleworkers.jobs

import accieo.cobbleworkers.config.CobbleworkersConfigHolder
import accieo.cobbleworkers.enums.JobType
import accieo.cobbleworkers.interfaces.Worker
import accieo.cobbleworkers.utilities.CobbleworkersTypeUtils
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks

object Archeologist : Worker {
    private val config = CobbleworkersConfigHolder.config.archeology

    override val jobType = JobType.Archeologist

    override val blockValidator: (Level, BlockPos) -> Boolean = { level, pos ->
        level.getBlockState(pos).block === Blocks.SUSPICIOUS_SAND
    }

    override fun shouldRun(pokemonEntity: PokemonEntity) =
        config.archeologistsEnabled && CobbleworkersTypeUtils.isAllowedByType(config.typeDoesArcheology, pokemonEntity)

    override fun tick(world: Level, origin: BlockPos, pokemonEntity: PokemonEntity) {}
}
