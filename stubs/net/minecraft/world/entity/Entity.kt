// Stand-in for Minecraft 1.21.1's entity: a position.
package net.minecraft.world.entity

open class Entity(var x: Double = 0.0, var y: Double = 0.0, var z: Double = 0.0) {
    fun distanceToSqr(x: Double, y: Double, z: Double): Double {
        val dx = this.x - x
        val dy = this.y - y
        val dz = this.z - z
        return dx * dx + dy * dy + dz * dz
    }
}
