/*
 * Turns each entry of Content.items into a game item registered under the cobbleminers namespace,
 * then stores the returned holder on that entry for later lookup.
 */
package valvanix.cobbleminers.content

import net.minecraft.core.registries.Registries
import net.minecraft.world.item.Item
import net.neoforged.neoforge.registries.DeferredRegister

object ContentRegistry {

    val ITEMS: DeferredRegister<Item> = DeferredRegister.create(Registries.ITEM, "cobbleminers")

    fun registerItems() {
        Content.items.forEach { content ->
            val holder = ITEMS.register(content.id) {
                val properties = Item.Properties().stacksTo(content.maxStackSize)
                if (content.fireResistant) properties.fireResistant()
                Item(properties)
            }
            content.minecraftItem = holder
        }
    }
}
