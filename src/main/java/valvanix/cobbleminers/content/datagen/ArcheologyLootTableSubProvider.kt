/*
 * Passes each archeology loot definition held in ArcheologyLootRegistry to the loot-table output,
 * together with the registry lookup this sub-provider was built with.
 */
package valvanix.cobbleminers.content.datagen

import java.util.function.BiConsumer

import net.minecraft.core.HolderLookup
import net.minecraft.data.loot.LootTableSubProvider
import net.minecraft.resources.ResourceKey
import net.minecraft.world.level.storage.loot.LootTable

import valvanix.cobbleminers.content.archeology.loot.ArcheologyLootRegistry

class ArcheologyLootTableSubProvider(
    private val registries: HolderLookup.Provider
): LootTableSubProvider {
    override fun generate(output: BiConsumer<ResourceKey<LootTable>, LootTable.Builder>) {
        // The count is printed first, so a zero at generation time shows that nothing was
        // registered and the loop below will emit no tables.
        println("[Coble Miners] Loot tables registradas: ${ArcheologyLootRegistry.lootTables.size}")
        for (definition in ArcheologyLootRegistry.lootTables) {
            definition.generate(output, registries)
        }
    }
}
