// Stand-in for Cobbleworkers' navigation and type utilities, written from this mod's callers:
// Pokémon claim and release spots, walk to them and are matched against a configured type.
package accieo.cobbleworkers.utilities

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import java.util.UUID
import kotlin.math.sqrt

object CobbleworkersNavigationUtils {
    /** How long a released spot stays off limits, in ticks. */
    private const val EXPIRY_TICKS = 20L
    /** How far a Pokémon walks in a tick, in blocks. */
    private const val SPEED = 0.5

    private val targets = HashMap<Pair<Level, UUID>, BlockPos>()
    private val released = HashMap<Pair<Level, BlockPos>, Long>()

    fun getTarget(pokemonId: UUID, world: Level) = targets[world to pokemonId]

    fun claimTarget(pokemonId: UUID, pos: BlockPos, world: Level) {
        targets[world to pokemonId] = pos
    }

    fun releaseTarget(pokemonId: UUID, world: Level) {
        targets.remove(world to pokemonId)?.let { released[world to it] = world.gameTime }
    }

    fun isTargeted(pos: BlockPos, world: Level) = targets.any { (key, target) -> key.first == world && target == pos }

    fun isRecentlyExpired(pos: BlockPos, world: Level) =
        released[world to pos]?.let { world.gameTime - it < EXPIRY_TICKS } ?: false

    /** A Pokémon works a spot standing on top of it. */
    fun isPokemonAtPosition(pokemonEntity: PokemonEntity, pos: BlockPos) =
        pokemonEntity.distanceToSqr(pos.x + 0.5, pos.y + 1.0, pos.z + 0.5) < 0.25

    /** Moves the Pokémon one step towards the top of the spot. */
    fun navigateTo(pokemonEntity: PokemonEntity, pos: BlockPos) {
        val distance = sqrt(pokemonEntity.distanceToSqr(pos.x + 0.5, pos.y + 1.0, pos.z + 0.5))
        val step = if (distance <= SPEED) 1.0 else SPEED / distance
        pokemonEntity.x += (pos.x + 0.5 - pokemonEntity.x) * step
        pokemonEntity.y += (pos.y + 1.0 - pokemonEntity.y) * step
        pokemonEntity.z += (pos.z + 0.5 - pokemonEntity.z) * step
    }
}

object CobbleworkersTypeUtils {
    fun isAllowedByType(type: String, pokemonEntity: PokemonEntity) =
        pokemonEntity.pokemon.types.any { it.equals(type, ignoreCase = true) }
}
