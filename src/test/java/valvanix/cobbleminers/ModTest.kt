/*
 * Checks what the mod does when started without the optional ore mods: its registered items, the
 * files one data run writes, and how a reload maps blocks to loot tables. The data test reads the
 * written JSON back with readJson. The reload tests also pass their own resource managers to show
 * how bad or missing data is handled.
 */
package valvanix.cobbleminers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import example.Example
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.packs.resources.Resource
import net.minecraft.world.level.block.Blocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import valvanix.cobbleminers.archeology.ArcheologyBlockManager
import java.nio.file.Files
import java.nio.file.Path
import java.util.Optional

/**
 * Throws if the file is missing or its top level is not a JSON object.
 */
fun readJson(folder: Path, file: String): JsonObject = JsonParser.parseString(Files.readString(folder.resolve(file))).asJsonObject

/** The mod started as the example starts it, without the optional ore mods. */
class ModTest {
    companion object {
        @JvmStatic
        @BeforeAll
        fun start() = Example.start(emptyList())
    }

    @Test
    fun `start registers the 25 items with their stack size and fire resistance`() {
        val items = BuiltInRegistries.ITEM.keySet.filter { it.namespace == "cobbleminers" }
            .associate { it.path to BuiltInRegistries.ITEM.getOptional(it).get() }
        assertEquals(25, items.size)
        assertTrue(items.values.all { it.maxStackSize == 64 })
        // Exactly these two items are fire resistant, and every one of the 25 stacks to 64.
        assertEquals(setOf("netherite_fragment", "raw_netherite_ingot"), items.filterValues { it.fireResistant }.keys)
    }

    @Test
    fun `data generation writes the item models, the base recipes and the loot tables`(@TempDir out: Path) {
        // The map's keys are provider names. 18 recipes are written here, against 31 when both ore
        // mods are loaded.
        assertEquals(mapOf("Item Models: cobbleminers" to 25, "Recipes" to 18, "Loot Tables" to 19), Example.generateData(out))

        val shaped = readJson(out, "data/cobbleminers/recipe/raw_copper_ingot.json")
        // Four copper fragments in a 2×2 grid make one raw copper ingot.
        assertEquals("""["FF","FF"]""", shaped["pattern"].toString())
        assertEquals("cobbleminers:copper_fragment", shaped["key"].asJsonObject["F"].asJsonObject["item"].asString)
        assertEquals("""{"count":1,"id":"cobbleminers:raw_copper_ingot"}""", shaped["result"].toString())
        // The blasting recipe takes half the furnace time, 100 ticks against 200; both give 0.7
        // experience.
        for ((file, time) in listOf("copper_ingot_from_raw_copper_ingot" to 200, "copper_ingot_from_raw_copper_ingot_blasting" to 100)) {
            val cooking = readJson(out, "data/cobbleminers/recipe/$file.json")
            assertEquals(time, cooking["cookingtime"].asInt)
            assertEquals(0.7f, cooking["experience"].asFloat)
            assertEquals("cobbleminers:raw_copper_ingot", cooking["ingredient"].asJsonObject["item"].asString)
            assertEquals("minecraft:copper_ingot", cooking["result"].asJsonObject["id"].asString)
        }
        // No lead dust recipe is written without AllTheOres.
        assertFalse(Files.exists(out.resolve("data/cobbleminers/recipe/lead_dust.json")))

        val pool = readJson(out, "data/cobbleminers/loot_table/archeology/vibranium.json")["pools"].asJsonArray.single().asJsonObject
        assertEquals(1, pool["rolls"].asInt)
        // Exactly two entries: with weights 90 and 10, a roll gives 1–3 vibranium fragments one
        // time in ten, and nothing otherwise.
        val (empty, fragment) = pool["entries"].asJsonArray.map { it.asJsonObject }
        assertEquals("""{"type":"minecraft:empty","weight":90}""", empty.toString())
        assertEquals("cobbleminers:vibranium_fragment", fragment["name"].asString)
        assertEquals(10, fragment["weight"].asInt)
        assertEquals("""{"type":"minecraft:uniform","min":1.0,"max":3.0}""", fragment["functions"].asJsonArray[0].asJsonObject["count"].toString())
        assertEquals("cobbleminers:item/raw_diamond", readJson(out, "assets/cobbleminers/models/item/raw_diamond.json")["textures"].asJsonObject["layer0"].asString)
    }

    @Test
    fun `reload maps the listed blocks that exist to their loot tables`() {
        Example.reload()
        assertEquals(ResourceLocation.parse("cobbleminers:archeology/copper"), ArcheologyBlockManager.getLootTable(Blocks.COPPER_BLOCK))
        // Without the ore mods, 6 listed blocks exist.
        assertEquals(6, ArcheologyBlockManager.getRegisteredBlocks().size)
    }

    @Test
    fun `reload skips bad entries and keeps the rest, and a missing file leaves no block`() {
        val json = """{"blocks": {"Bad Block!": {"loot_table": "cobbleminers:archeology/iron"},
            "minecraft:no_such_block": {"loot_table": "cobbleminers:archeology/iron"},
            "minecraft:gold_block": {"loot_table": "Bad Table!"},
            "minecraft:iron_block": {"loot_table": "cobbleminers:archeology/iron"}}}"""
        // The lambda serves as a resource manager that returns this JSON for any requested file.
        // An invalid block id, an unknown block and an invalid table id are each skipped, leaving
        // only the iron entry.
        Example.reload { Optional.of(Resource { json.byteInputStream() }) }
        assertEquals(mapOf(Blocks.IRON_BLOCK to ResourceLocation.parse("cobbleminers:archeology/iron")), ArcheologyBlockManager.getRegisteredBlocks())

        // A missing file clears the blocks mapped by the previous reload rather than keeping them.
        Example.reload { Optional.empty() }
        assertTrue(ArcheologyBlockManager.getRegisteredBlocks().isEmpty())
    }
}
