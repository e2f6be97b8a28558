// Stand-in for Minecraft 1.21.1's recipe ingredient: one item.
package net.minecraft.world.item.crafting

import net.minecraft.world.level.ItemLike

class Ingredient private constructor(private val item: ItemLike) {
    fun toJson() = mapOf("item" to item.asItem().toString())

    companion object {
        fun of(item: ItemLike) = Ingredient(item)
    }
}
