// Stand-in for Minecraft 1.21.1's "has items" advancement trigger that unlocks recipes.
package net.minecraft.advancements.critereon

import net.minecraft.world.level.ItemLike

class InventoryChangeTrigger {
    class TriggerInstance private constructor(val items: List<ItemLike>) {
        companion object {
            fun hasItems(vararg items: ItemLike) = TriggerInstance(items.toList())
        }
    }
}
