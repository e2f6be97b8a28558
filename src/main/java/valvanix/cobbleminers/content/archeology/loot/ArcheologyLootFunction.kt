/*
 * Marker type for per-entry options that ArcheologyLootTable.generate inspects by type.
 */
package valvanix.cobbleminers.content.archeology.loot

interface ArcheologyLootFunction
