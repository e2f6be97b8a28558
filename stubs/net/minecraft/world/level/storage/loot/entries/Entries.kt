// Stand-in for Minecraft 1.21.1's loot pool entries: an item entry, or the empty entry.
package net.minecraft.world.level.storage.loot.entries

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.storage.loot.functions.LootItemFunction
import java.util.Random

/** Gives its item, or nothing when it has none, through its functions. */
class LootPoolSingletonContainer(private val item: Item?, val weight: Int, private val functions: List<LootItemFunction>) {
    fun createItemStack(random: Random) = item?.let { functions.fold(ItemStack(it)) { stack, function -> function.apply(stack, random) } }

    fun toJson() = if (item == null) mapOf("type" to "minecraft:empty", "weight" to weight)
    else mapOf("type" to "minecraft:item", "weight" to weight, "functions" to functions.map { it.toJson() }, "name" to "$item")

    class Builder(private val item: Item?) {
        // Weight only; the real entry also has a quality, adding quality times luck to the weight,
        // floored at zero.
        private var weight = 1
        private val functions = mutableListOf<LootItemFunction>()

        fun setWeight(weight: Int): Builder {
            this.weight = weight
            return this
        }

        fun apply(function: LootItemFunction.Builder): Builder {
            functions.add(function.build())
            return this
        }

        fun build() = LootPoolSingletonContainer(item, weight, functions.toList())
    }
}

object EmptyLootItem {
    fun emptyItem() = LootPoolSingletonContainer.Builder(null)
}

object LootItem {
    fun lootTableItem(item: ItemLike) = LootPoolSingletonContainer.Builder(item.asItem())
}
