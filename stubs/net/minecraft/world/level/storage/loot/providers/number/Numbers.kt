// Stand-in for Minecraft 1.21.1's number providers: a constant and a uniform range.
package net.minecraft.world.level.storage.loot.providers.number

import java.util.Random
import kotlin.math.roundToInt

interface NumberProvider {
    fun getInt(random: Random): Int

    fun toJson(): Any
}

class ConstantValue(private val value: Float) : NumberProvider {
    override fun getInt(random: Random) = value.roundToInt()

    override fun toJson() = value

    companion object {
        fun exactly(value: Float) = ConstantValue(value)
    }
}

/** Both ends are included. */
class UniformGenerator(private val min: Float, private val max: Float) : NumberProvider {
    override fun getInt(random: Random): Int {
        val low = min.roundToInt()
        val high = max.roundToInt()
        // A reversed range yields the rounded min here, where Minecraft's uniform generator
        // throws.
        return if (high <= low) low else low + random.nextInt(high - low + 1)
    }

    override fun toJson() = mapOf("type" to "minecraft:uniform", "min" to min, "max" to max)

    companion object {
        fun between(min: Float, max: Float) = UniformGenerator(min, max)
    }
}
