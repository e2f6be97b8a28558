// Stand-in for Minecraft 1.21.1's loot item functions: setting the count.
package net.minecraft.world.level.storage.loot.functions

import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider
import java.util.Random

interface LootItemFunction {
    fun apply(stack: ItemStack, random: Random): ItemStack

    fun toJson(): Any

    fun interface Builder {
        fun build(): LootItemFunction
    }
}

class SetItemCountFunction(private val value: NumberProvider) : LootItemFunction {
    /**
     * Draws the count from a bare Random, not from a loot context as Minecraft does.
     */
    override fun apply(stack: ItemStack, random: Random) = stack.also { it.count = value.getInt(random) }

    override fun toJson() = mapOf("function" to "minecraft:set_count", "count" to value.toJson(), "add" to false)

    companion object {
        fun setCount(value: NumberProvider) = LootItemFunction.Builder { SetItemCountFunction(value) }
    }
}
