/*
 * Drives archeologists through the dispatcher with Example.work, on fresh levels whose random
 * source is seeded with 7. Setup runs once per class: the mod is started, the data run puts the
 * loot tables on the shared server, and a reload maps blocks to tables. The config is a shared
 * singleton that the tests change, so it is reset before each test.
 */
package valvanix.cobbleminers

import accieo.cobbleworkers.cache.CobbleworkersCacheManager
import accieo.cobbleworkers.config.CobbleworkersConfigHolder
import accieo.cobbleworkers.enums.JobType
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.Pokemon
import com.cobblemon.mod.common.pokemon.Species
import example.Example
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import java.util.Random

/** Archeologists worked by Cobbleworkers' dispatcher, with this mod's mixins applied. */
class ArcheologistTest {
    companion object {
        /**
         * JUnit needs a static method for BeforeAll, and it supplies the temporary folder for the
         * data run.
         */
        @JvmStatic
        @BeforeAll
        fun start(@TempDir out: Path) {
            Example.start(emptyList())
            Example.generateData(out)
            Example.reload()
        }
    }

    private val config = CobbleworkersConfigHolder.config.archeology
    private val origin = BlockPos(0, 64, 0)
    private val copper = BlockPos(3, 64, 0)

    @BeforeEach
    fun config() {
        config.archeologistsEnabled = true
        config.typeDoesArcheology = "ground"
        config.archeologists = mutableListOf()
        // A 1-second cooldown lets the 2000-tick test see many rolls.
        config.archeologyLootingCooldownSeconds = 1
    }

    /**
     * The fixed seed makes the loot rolls repeat from run to run.
     */
    private fun world(vararg blocks: Pair<BlockPos, Block>) = ServerLevel(Example.server, Random(7)).also { level ->
        blocks.forEach { (pos, block) -> level.setBlockAndUpdate(pos, block.defaultBlockState()) }
    }

    private fun pokemon(species: String = "Diglett", type: String = "ground") =
        PokemonEntity(Pokemon(Species(species), listOf(type)), 0.5, 65.0, 0.5)

    @Test
    fun `an eligible Pokémon digs each listed block's fragments, dropped on top of it`() {
        val iron = BlockPos(-2, 64, 2)
        val level = world(copper to Blocks.COPPER_BLOCK, iron to Blocks.IRON_BLOCK)
        val drops = Example.work(level, origin, pokemon(), 2000)
        for ((pos, fragment) in listOf(copper to "cobbleminers:copper_fragment", iron to "cobbleminers:iron_fragment")) {
            // A drop belongs to a block when it lies at the top center of that block, e.g. (3.5,
            // 65.0, 0.5) for the copper block at (3, 64, 0).
            val here = drops.filter { it.x == pos.x + 0.5 && it.y == pos.y + 1.0 && it.z == pos.z + 0.5 }
            assertTrue(here.isNotEmpty())
            assertTrue(here.all { "${it.item.item}" == fragment && it.item.count in 1..3 })
        }
    }

    @Test
    fun `covered and unlisted blocks are never targets`() {
        val level = world(copper to Blocks.COPPER_BLOCK, copper.above() to Blocks.STONE, BlockPos(-2, 64, 2) to Blocks.SUSPICIOUS_SAND)
        val pokemon = pokemon()
        assertTrue(Example.work(level, origin, pokemon, 400).isEmpty())
        // An empty cache shows the scan rejected both the stone-covered copper and the suspicious
        // sand, not just that nothing dropped.
        assertTrue(CobbleworkersCacheManager.getTargets(origin, JobType.Archeologist).isEmpty())
        // The Pokémon never left its start, so no target was claimed.
        assertEquals(listOf(0.5, 65.0, 0.5), listOf(pokemon.x, pokemon.y, pokemon.z))
    }

    @Test
    fun `only enabled Pokémon of the allowed type or a designated species dig`() {
        config.archeologistsEnabled = false
        assertTrue(Example.work(world(copper to Blocks.COPPER_BLOCK), origin, pokemon(), 1000).isEmpty())
        config.archeologistsEnabled = true
        assertTrue(Example.work(world(copper to Blocks.COPPER_BLOCK), origin, pokemon("Charmander", "fire"), 1000).isEmpty())
        // "CHARMANDER" is written in upper case while the species is "Charmander", so the test
        // expects the designated-species match to ignore case.
        config.archeologists = mutableListOf("CHARMANDER")
        assertTrue(Example.work(world(copper to Blocks.COPPER_BLOCK), origin, pokemon("Charmander", "fire"), 1000).isNotEmpty())
    }

    @Test
    fun `the cooldown holds back a second roll`() {
        config.archeologyLootingCooldownSeconds = 30
        val level = world(copper to Blocks.COPPER_BLOCK)
        val pokemon = pokemon()
        val dropTimes = mutableListOf<Long>()
        // Steps one tick at a time. Since work returns every drop so far, a larger list marks the
        // tick of a new drop; the loop stops after two drops or at game time 10,000.
        while (dropTimes.size < 2 && level.gameTime < 10_000) {
            if (Example.work(level, origin, pokemon, 1).size > dropTimes.size) dropTimes.add(level.gameTime)
        }
        assertEquals(2, dropTimes.size)
        // 30 seconds at 20 ticks per second is 600 ticks.
        assertTrue(dropTimes[1] - dropTimes[0] >= 600)
    }
}
