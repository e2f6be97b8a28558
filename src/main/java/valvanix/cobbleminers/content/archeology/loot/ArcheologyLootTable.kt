/*
 * Describes one archaeology loot table through a fluent builder and turns it into a vanilla loot
 * table with a single pool. Callers set rolls, an optional empty weight and weighted item entries.
 * generate then resolves each item id against the item registry and hands the finished builder,
 * keyed under the cobbleminers archeology path, to the output consumer.
 */
package valvanix.cobbleminers.content.archeology.loot

import java.util.function.BiConsumer

import net.minecraft.core.HolderLookup
import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.storage.loot.LootPool
import net.minecraft.world.level.storage.loot.LootTable
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem
import net.minecraft.world.level.storage.loot.entries.LootItem
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator

/**
 * Instances come only from create in the companion, because the constructor is private.
 */
class ArcheologyLootTable private constructor(
    val block: String,
    val lootTable: String
) {
    companion object {
        fun create(block: String, lootTable: String): ArcheologyLootTable {
            return ArcheologyLootTable(block, lootTable)
        }
    }

    /**
     * Both setters are private, so rolls and emptyWeight change only through the chained rolls and
     * empty calls.
     */
    var rolls: Int = 1
        private set
    var emptyWeight: Int = 0
        private set
    val items = mutableListOf<ArcheologyLootEntry>()

    fun rolls(amount: Int) = apply { this.rolls = amount }
    fun empty(weight: Int) = apply { this.emptyWeight = weight }

    /**
     * Returns the new entry rather than the table, so a chained count call applies to that item;
     * the entry is already in items before it is configured.
     */
    fun item(item: String, weight: Int) = ArcheologyLootEntry(item, weight).also { items.add(it) }

    fun generate(output: BiConsumer<ResourceKey<LootTable>, LootTable.Builder>, registries: HolderLookup.Provider) {
        val itemRegistry = registries.lookupOrThrow(Registries.ITEM)

        val pool = LootPool.lootPool()
            .setRolls(ConstantValue.exactly(rolls.toFloat()))

        // A weight of zero or less adds no empty entry. Example: an empty weight of 2 with items
        // weighted 3 and 5 gives each roll a 2 in 10 chance of dropping nothing.
        if (emptyWeight > 0) {
            pool.add(EmptyLootItem.emptyItem().setWeight(emptyWeight))
        }

        items.forEach { entry ->
            val itemId = ResourceLocation.parse(entry.item)
            val itemKey = ResourceKey.create(Registries.ITEM, itemId)
            val item = itemRegistry.getOrThrow(itemKey).value()

            val lootItem = LootItem.lootTableItem(item).setWeight(entry.weight)

            // Only count functions map to a vanilla function; count(1, 3) becomes a uniform stack
            // size between 1 and 3.
            entry.functions.forEach { function ->
                when (function) {
                    is ArcheologyLootCountFunction -> {
                        lootItem.apply(SetItemCountFunction.setCount(UniformGenerator.between(function.min.toFloat(), function.max.toFloat())))
                    }
                }
            }

            pool.add(lootItem)
        }

        val lootTableBuilder = LootTable.lootTable().withPool(pool)

        // A lootTable value of sand yields the key cobbleminers:archeology/sand.
        val key = ResourceKey.create(
            Registries.LOOT_TABLE,
            ResourceLocation.fromNamespaceAndPath("cobbleminers", "archeology/$lootTable")
        )

        output.accept(key, lootTableBuilder)
    }
}
