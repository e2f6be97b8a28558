/*
 * Process-wide list that collects loot tables in the order they are registered.
 */
package valvanix.cobbleminers.content.archeology.loot

object ArcheologyLootRegistry {
    val lootTables = mutableListOf<ArcheologyLootTable>()

    fun register(lootTable: ArcheologyLootTable) {
        lootTables.add(lootTable)
    }
}
