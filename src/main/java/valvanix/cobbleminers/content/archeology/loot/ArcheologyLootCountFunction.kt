/*
 * Marker data for a loot entry whose stack size ranges from min to max.
 */
package valvanix.cobbleminers.content.archeology.loot

data class ArcheologyLootCountFunction(val min: Int, val max: Int) : ArcheologyLootFunction
