// Stand-in for Minecraft 1.21.1's vector.
package net.minecraft.world.phys

data class Vec3(val x: Double, val y: Double, val z: Double)
