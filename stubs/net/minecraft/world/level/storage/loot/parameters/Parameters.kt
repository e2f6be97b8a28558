// Stand-in for Minecraft 1.21.1's loot context parameters and the sets that require them.
package net.minecraft.world.level.storage.loot.parameters

import net.minecraft.world.entity.Entity
import net.minecraft.world.phys.Vec3

class LootContextParam<T>(private val name: String) {
    override fun toString() = name
}

class LootContextParamSet(val name: String, val required: Set<LootContextParam<*>>)

object LootContextParams {
    val ORIGIN = LootContextParam<Vec3>("minecraft:origin")
    val THIS_ENTITY = LootContextParam<Entity>("minecraft:this_entity")
}

object LootContextParamSets {
    val CHEST = LootContextParamSet("minecraft:chest", setOf(LootContextParams.ORIGIN))
}
