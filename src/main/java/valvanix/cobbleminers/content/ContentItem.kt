/*
 * Describes one declared item; minecraftItem stays null until ContentRegistry.registerItems stores
 * the registered holder in it.
 */
package valvanix.cobbleminers.content

import net.minecraft.world.item.Item
import net.neoforged.neoforge.registries.DeferredHolder

data class ContentItem(
    val id: String,
    val texture: String,
    val maxStackSize: Int = 64,
    val fireResistant: Boolean = false,
    var minecraftItem: DeferredHolder<Item, Item>? = null
)
