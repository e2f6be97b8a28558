// Stand-in for Minecraft 1.21.1's loot-table data generation: the provider builds the tables of its
// sub-providers, keeps them and writes them as JSON.
package net.minecraft.data.loot

import net.minecraft.core.HolderLookup
import net.minecraft.data.DataProvider
import net.minecraft.data.PackOutput
import net.minecraft.resources.ResourceKey
import net.minecraft.world.level.storage.loot.LootTable
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet
import java.util.concurrent.CompletableFuture
import java.util.function.Function

open class LootTableProvider(
    private val output: PackOutput,
    private val requiredTables: Set<ResourceKey<LootTable>>,
    private val subProviders: List<SubProviderEntry>,
    private val registries: CompletableFuture<HolderLookup.Provider>
) : DataProvider {
    val tables = LinkedHashMap<ResourceKey<LootTable>, LootTable>()

    class SubProviderEntry(val provider: Function<HolderLookup.Provider, LootTableSubProvider>, val paramSet: LootContextParamSet)

    override fun getName() = "Loot Tables"

    override fun run(): Int {
        val lookup = registries.join()
        tables.clear()
        for (entry in subProviders) {
            entry.provider.apply(lookup).generate { key, builder ->
                check(tables.put(key, builder.build(entry.paramSet)) == null) { "Duplicate loot table ${key.location}" }
            }
        }
        val missing = requiredTables - tables.keys
        check(missing.isEmpty()) { "Missing built-in loot tables: $missing" }
        // Tables are written without the validation pass that Minecraft's provider runs first,
        // which fails the run when problems are reported.
        tables.forEach { (key, table) -> output.write("data", "loot_table", key.location, table.toJson(key.location)) }
        return tables.size
    }
}
