// Stand-in for Minecraft 1.21.1's loot tables: a table rolls its pools for real, with weighted
// entries, the empty entry and count functions, and writes itself as loot-table JSON.
package net.minecraft.world.level.storage.loot

import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer
import net.minecraft.world.level.storage.loot.parameters.LootContextParam
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider
import java.util.Random

class LootTable(private val type: String, private val pools: List<LootPool>) {
    /**
     * Uses the level's random and keeps stacks whole; the real table rolls with its random
     * sequence and splits stacks above the item's max stack size.
     */
    fun getRandomItems(params: LootParams): List<ItemStack> =
        mutableListOf<ItemStack>().also { drops -> pools.forEach { it.addRandomItems(drops, params.level.random) } }

    fun toJson(id: ResourceLocation) = mapOf("type" to type, "pools" to pools.map { it.toJson() }, "random_sequence" to "$id")

    class Builder {
        private val pools = mutableListOf<LootPool.Builder>()

        fun withPool(pool: LootPool.Builder) = also { pools.add(pool) }

        fun build(paramSet: LootContextParamSet) = LootTable(paramSet.name, pools.map { it.build() })
    }

    companion object {
        val EMPTY = LootTable("minecraft:empty", emptyList())

        fun lootTable() = Builder()
    }
}

class LootPool(private val rolls: NumberProvider, private val entries: List<LootPoolSingletonContainer>) {
    fun addRandomItems(drops: MutableList<ItemStack>, random: Random) {
        val totalWeight = entries.sumOf { it.weight }
        if (totalWeight <= 0) return
        repeat(rolls.getInt(random)) {
            var pick = random.nextInt(totalWeight)
            val entry = entries.first { pick -= it.weight; pick < 0 }
            entry.createItemStack(random)?.let(drops::add)
        }
    }

    fun toJson() = mapOf("rolls" to rolls.toJson(), "entries" to entries.map { it.toJson() }, "bonus_rolls" to 0.0)

    class Builder {
        private var rolls: NumberProvider = ConstantValue.exactly(1f)
        private val entries = mutableListOf<LootPoolSingletonContainer.Builder>()

        fun setRolls(rolls: NumberProvider) = also { this.rolls = rolls }

        fun add(entry: LootPoolSingletonContainer.Builder) = also { entries.add(entry) }

        fun build() = LootPool(rolls, entries.map { it.build() })
    }

    companion object {
        fun lootPool() = Builder()
    }
}

class LootParams private constructor(val level: ServerLevel) {
    class Builder(private val level: ServerLevel) {
        private val params = mutableSetOf<LootContextParam<*>>()

        fun <T : Any> withParameter(param: LootContextParam<T>, value: T) = also { params.add(param) }

        /**
         * Checks only required parameters and keeps no values; the real builder also rejects
         * parameters the set does not allow.
         */
        fun create(paramSet: LootContextParamSet): LootParams {
            val missing = paramSet.required - params
            require(missing.isEmpty()) { "Missing required parameters: $missing" }
            return LootParams(level)
        }
    }
}
