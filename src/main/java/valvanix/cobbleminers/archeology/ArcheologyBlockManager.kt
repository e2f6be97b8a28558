/*
 * Maps blocks to loot table ids read from cobbleminers:archeology/blocks.json. load rebuilds the
 * singleton's map from a resource manager, logging and skipping entries it cannot resolve.
 * getLootTable and getRegisteredBlocks then read the result until the next load or clear.
 */
package valvanix.cobbleminers.archeology

import com.google.gson.JsonParser
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.packs.resources.ResourceManager
import net.minecraft.world.level.block.Block
import java.io.InputStreamReader

object ArcheologyBlockManager {

    /**
     * Empty before the first load, and after any load that finds no file.
     */
    private val blockLootTables: MutableMap<Block, ResourceLocation> = mutableMapOf()

    private val blocksFile: ResourceLocation = ResourceLocation.fromNamespaceAndPath(
        "cobbleminers",
        "archeology/blocks.json"
    )

    fun load(resourceManager: ResourceManager) {
        // Cleared before reading, so entries removed from the file do not survive a reload.
        blockLootTables.clear()

        val resource = resourceManager.getResource(blocksFile).orElse(null)
        if (resource == null) {
            println("[Coble Miners] Could not find archeology/blocks.json")
            return
        }

        resource.open().use { inputStream ->
            InputStreamReader(inputStream, Charsets.UTF_8).use { reader ->
                val json = JsonParser.parseReader(reader).asJsonObject
                // Exceptions from malformed JSON or a missing "blocks" object are not caught here
                // and end load early.
                val blocks = json.getAsJsonObject("blocks")

                for ((blockIdString, value) in blocks.entrySet()) {
                    // An id without a namespace parses into the minecraft namespace, so "stone"
                    // and "minecraft:stone" name the same block. Bad entries are logged and
                    // skipped without stopping the loop.
                    val blockId = ResourceLocation.tryParse(blockIdString)
                    if (blockId == null) {
                        println("[Coble Miners] Invalid block identifier: $blockIdString")
                        continue
                    }

                    val block = BuiltInRegistries.BLOCK.getOptional(blockId).orElse(null)
                    if (block == null) {
                        println("[Coble Miners] Block not found: $blockIdString")
                        continue
                    }

                    val entryObject = value.asJsonObject
                    val lootTableString = entryObject.get("loot_table").asString
                    val lootTableId = ResourceLocation.tryParse(lootTableString)
                    if (lootTableId == null) {
                        println("[Coble Miners] Invalid loot table for block: $blockIdString")
                        continue
                    }

                    // A later entry that resolves to the same block overwrites the earlier one.
                    blockLootTables[block] = lootTableId
                }
            }
        }

        println("[Coble Miners] Loaded ${blockLootTables.size} archeology blocks.")
    }

    fun getLootTable(block: Block): ResourceLocation? = blockLootTables[block]

    fun getRegisteredBlocks(): Map<Block, ResourceLocation> = blockLootTables.toMap()

    fun clear() {
        blockLootTables.clear()
    }
}
