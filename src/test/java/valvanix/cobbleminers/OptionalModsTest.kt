/*
 * Starts the mod inside the test with both AllTheOres and AllTheModium loaded. The data run then
 * writes 31 recipes, among them dust recipes that turn this mod's fragments into the ore mods'
 * dusts, and a reload maps 19 blocks.
 */
package valvanix.cobbleminers

import example.Example
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import valvanix.cobbleminers.archeology.ArcheologyBlockManager
import java.nio.file.Path

/** The mod started beside AllTheOres and AllTheModium. */
class OptionalModsTest {
    @Test
    fun `with both ore mods the dust recipes are generated and their blocks load`(@TempDir out: Path) {
        Example.start(listOf("alltheores", "allthemodium"))
        assertEquals(31, Example.generateData(out)["Recipes"])
        val lead = readJson(out, "data/cobbleminers/recipe/lead_dust.json")
        assertEquals("cobbleminers:lead_fragment", lead["key"].asJsonObject["F"].asJsonObject["item"].asString)
        assertEquals("alltheores:lead_dust", lead["result"].asJsonObject["id"].asString)
        assertEquals("allthemodium:vibranium_dust", readJson(out, "data/cobbleminers/recipe/vibranium_dust.json")["result"].asJsonObject["id"].asString)

        Example.reload()
        // 19 blocks, against 6 when the ore mods are absent.
        assertEquals(19, ArcheologyBlockManager.getRegisteredBlocks().size)
    }
}
