/*
 * Plugs the archeology loot definitions into vanilla loot-table data generation through one
 * chest-context sub-provider, with an empty set of required tables.
 */
package valvanix.cobbleminers.content.datagen

import java.util.concurrent.CompletableFuture

import net.minecraft.core.HolderLookup
import net.minecraft.data.PackOutput
import net.minecraft.data.loot.LootTableProvider
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets

/**
 * registries.get() blocks until the lookup is ready, but only once the lambda runs to build the
 * sub-provider.
 */
class ArcheologyLootTableProvider(
    packOutput: PackOutput, registries: CompletableFuture<HolderLookup.Provider>
): LootTableProvider(packOutput, setOf(),
    listOf(SubProviderEntry({ArcheologyLootTableSubProvider(registries.get()) }, LootContextParamSets.CHEST)),
    registries)
