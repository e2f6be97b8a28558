/*
 * Runs an archeology job for Pokémon workers. On each tick, a qualifying Pokémon either walks to
 * its claimed archeology block or claims the nearest free valid block from the cached targets
 * around its origin. When it reaches the block, loot is rolled from that block's archeology loot
 * table and dropped above it, subject to a per-Pokémon cooldown. Two maps keyed by Pokémon UUID
 * hold the timing state. Targets are claimed and released through the shared navigation utilities,
 * and the search skips blocks that are already targeted.
 */
package valvanix.cobbleminers.jobs

import accieo.cobbleworkers.cache.CobbleworkersCacheManager
import accieo.cobbleworkers.config.CobbleworkersConfigHolder
import accieo.cobbleworkers.enums.JobType
import accieo.cobbleworkers.interfaces.Worker
import accieo.cobbleworkers.utilities.CobbleworkersNavigationUtils
import accieo.cobbleworkers.utilities.CobbleworkersTypeUtils

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import java.util.UUID

import net.minecraft.core.BlockPos
import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceKey
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.level.Level
import net.minecraft.world.level.storage.loot.LootParams
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets
import net.minecraft.world.level.storage.loot.parameters.LootContextParams
import net.minecraft.world.phys.Vec3

import org.slf4j.LoggerFactory

import valvanix.cobbleminers.archeology.ArcheologyBlockManager

object CobleMinersArcheologist : Worker {

    private val LOGGER = LoggerFactory.getLogger("Coble Miners")
    private val config = CobbleworkersConfigHolder.config.archeology

    /**
     * The getter converts seconds to game ticks at 20 per second and reads the config each time it
     * is used, so 30 seconds gives 600 ticks.
     */
    private val cooldownTicks get() = config.archeologyLootingCooldownSeconds * 20L

    /**
     * This holds the game time of the last generation that produced drops. A missing entry counts
     * as 0.
     */
    private val lastGenerationTime = mutableMapOf<UUID, Long>()
    /**
     * This holds the earliest game time at which tick may act again. It is set 10 ticks ahead
     * after a target is released.
     */
    private val nextActionTime = mutableMapOf<UUID, Long>()

    override val jobType = JobType.Archeologist

    // A spot is valid when its block has an archeology loot table and the block above it is air.
    override val blockValidator: (Level, BlockPos) -> Boolean = { level, pos ->
        val state = level.getBlockState(pos)
        val aboveState = level.getBlockState(pos.above())

        ArcheologyBlockManager.getLootTable(state.block) != null && aboveState.isAir
    }

    /**
     * The enabled flag overrides everything else. Otherwise, a Pokémon qualifies through its type
     * or through the configured species name list.
     */
    override fun shouldRun(pokemonEntity: PokemonEntity): Boolean {
        if (!config.archeologistsEnabled) return false

        return CobbleworkersTypeUtils.isAllowedByType(config.typeDoesArcheology, pokemonEntity) ||
                isDesignatedHarvester(pokemonEntity)
    }


    override fun tick(world: Level, origin: BlockPos, pokemonEntity: PokemonEntity) {
        val pokemonId = pokemonEntity.pokemon.uuid
        val now = world.gameTime

        // A missing entry counts as 0, so a Pokémon with no recorded time acts at once.
        if (now < (nextActionTime[pokemonId] ?: 0L)) return

        handleHarvesting(world, origin, pokemonEntity)
    }

    private fun handleHarvesting(world: Level, origin: BlockPos, pokemonEntity: PokemonEntity) {
        val pokemonId = pokemonEntity.pokemon.uuid

        var currentTarget = CobbleworkersNavigationUtils.getTarget(pokemonId, world)

        if (currentTarget != null) {
            // The claimed block is checked again because it, or the air above it, can change after
            // the claim. An invalid target is released, followed by a 10-tick pause.
            val targetStillValid = blockValidator(world, currentTarget)

            if (!targetStillValid) {
                CobbleworkersNavigationUtils.releaseTarget(pokemonId, world)
                nextActionTime[pokemonId] = world.gameTime + 10
                return
            }

            if (CobbleworkersNavigationUtils.isPokemonAtPosition(pokemonEntity, currentTarget)) {
                // The target is released even when generation drops nothing, for example during
                // the cooldown. The next tick then searches for a new block.
                handleGeneration(world, currentTarget, pokemonEntity)

                CobbleworkersNavigationUtils.releaseTarget(pokemonId, world)
                nextActionTime[pokemonId] = world.gameTime + 10

                return

            } else {
                CobbleworkersNavigationUtils.navigateTo(pokemonEntity, currentTarget)
                return
            }
        }

        CobbleworkersCacheManager.getTargets(origin, jobType)

        val closestBlock = findClosestArcheologySpot(world, origin)

        if (closestBlock == null) return

        if (CobbleworkersNavigationUtils.isRecentlyExpired(closestBlock, world)) {
            return
        }

        // This step only claims the block. On a later tick the claimed-target branch above starts
        // navigation.
        CobbleworkersNavigationUtils.claimTarget(pokemonId, closestBlock, world)
    }

    /**
     * The search picks the nearest block by squared distance from the work origin, not from the
     * Pokémon. It returns null when the cache is empty or every candidate is filtered out.
     */
    private fun findClosestArcheologySpot(world: Level, origin: BlockPos): BlockPos? {
        val possibleTargets = CobbleworkersCacheManager.getTargets(origin, jobType)

        if (possibleTargets.isEmpty()) {
            return null
        }

        return possibleTargets
            .filter { pos ->
                blockValidator(world, pos) &&
                        !CobbleworkersNavigationUtils.isTargeted(pos, world) &&
                        !CobbleworkersNavigationUtils.isRecentlyExpired(pos, world)
            }
            .minByOrNull { it.distSqr(origin) }
    }

    fun handleGeneration(world: Level, origin: BlockPos, pokemonEntity: PokemonEntity) {
        if (world !is ServerLevel) return

        val pokemonId = pokemonEntity.pokemon.uuid

        val now = world.gameTime
        val lastTime = lastGenerationTime[pokemonId] ?: 0L
        // With a cooldown of 600, a last drop at 1000 and a current time of 1500, the gap is 500
        // and the method returns without looting.
        if (now - lastTime < cooldownTicks) return

        val block = world.getBlockState(origin).block

        val lootTable = ArcheologyBlockManager.getLootTable(block) ?: return

        val lootTableKey = ResourceKey.create(Registries.LOOT_TABLE, lootTable)

        val table = world.server.reloadableRegistries().getLootTable(lootTableKey)

        // The loot origin is set to the centre of the block and the Pokémon is the looting entity.
        // The parameters are built with the chest parameter set.
        val lootParams = LootParams.Builder(world)
            .withParameter(LootContextParams.ORIGIN, Vec3(origin.x + 0.5, origin.y + 0.5, origin.z + 0.5))
            .withParameter(LootContextParams.THIS_ENTITY, pokemonEntity)
            .create(LootContextParamSets.CHEST)

        val drops = table.getRandomItems(lootParams)


        // An empty roll does not record a time, so the next visit can roll again without waiting
        // out the cooldown.
        if (drops.isEmpty()) {
            return
        }

        lastGenerationTime[pokemonId] = now

        for (stack in drops) {
            println("[Coble Miners] Dropando ${stack.count}x ${stack.item}")

            // Each stack spawns centred one block above the dug block's base.
            val itemEntity = ItemEntity(
                world,
                origin.x + 0.5,
                origin.y + 1.0,
                origin.z + 0.5,
                stack
            )
            world.addFreshEntity(itemEntity)
        }
    }

    private fun isDesignatedHarvester(pokemonEntity: PokemonEntity): Boolean {
        // Matching is case-insensitive and compares against the species' translated name string.
        val speciesName = pokemonEntity.pokemon.species.translatedName.string.lowercase()
        return config.archeologists.any { it.lowercase() == speciesName }
    }

}
