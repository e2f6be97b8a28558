// Stand-in for Minecraft 1.21.1's dropped item entity.
package net.minecraft.world.entity.item

import net.minecraft.world.entity.Entity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class ItemEntity(val level: Level, x: Double, y: Double, z: Double, val item: ItemStack) : Entity(x, y, z)
