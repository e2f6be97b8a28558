/*
 * Weighted item id for an archaeology loot table; count chains a stack-size range onto the same
 * entry.
 */
package valvanix.cobbleminers.content.archeology.loot

data class ArcheologyLootEntry(val item: String, val weight: Int, val functions: MutableList<ArcheologyLootFunction> = mutableListOf()) {
    fun count(min: Int, max: Int) = apply {
        functions.add(ArcheologyLootCountFunction(min, max))
    }
}
