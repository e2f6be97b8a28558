// Stand-in for Minecraft 1.21.1's block positions, registries and registry lookups (net.minecraft.core).
package net.minecraft.core

import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import java.util.Optional

data class BlockPos(val x: Int, val y: Int, val z: Int) {
    fun above() = BlockPos(x, y + 1, z)

    fun distSqr(other: BlockPos): Double {
        val dx = (x - other.x).toDouble()
        val dy = (y - other.y).toDouble()
        val dz = (z - other.z).toDouble()
        return dx * dx + dy * dy + dz * dz
    }
}

interface Holder<T> {
    fun value(): T

    class Reference<T>(private val value: T) : Holder<T> {
        override fun value() = value
    }
}

interface HolderLookup {
    interface RegistryLookup<T> {
        val key: ResourceKey<out Registry<T>>

        fun getOrThrow(key: ResourceKey<T>): Holder.Reference<T>
    }

    interface Provider {
        fun <T> lookupOrThrow(key: ResourceKey<out Registry<out T>>): RegistryLookup<T>

        companion object {
            fun create(vararg lookups: RegistryLookup<*>) = object : Provider {
                @Suppress("UNCHECKED_CAST")
                override fun <T> lookupOrThrow(key: ResourceKey<out Registry<out T>>) =
                    (lookups.firstOrNull { it.key == key } ?: throw IllegalStateException("Registry not found: $key"))
                        as RegistryLookup<T>
            }
        }
    }
}

/** A registry: ids to values, in registration order. */
class Registry<T>(override val key: ResourceKey<out Registry<T>>) : HolderLookup.RegistryLookup<T> {
    private val entries = LinkedHashMap<ResourceLocation, T>()

    val keySet: Set<ResourceLocation> get() = entries.keys

    /**
     * Registration is accepted at any time here, whereas Minecraft's built-in registries are
     * frozen after bootstrap and then reject new entries with an exception.
     */
    fun <V : T> register(id: ResourceLocation, value: V): V {
        check(entries.putIfAbsent(id, value) == null) { "Duplicate registration: $id" }
        return value
    }

    fun getOptional(id: ResourceLocation): Optional<T & Any> = Optional.ofNullable(entries[id])

    fun getKey(value: T): ResourceLocation? = entries.entries.firstOrNull { it.value === value }?.key

    override fun getOrThrow(key: ResourceKey<T>) =
        Holder.Reference<T>(entries[key.location] ?: throw IllegalStateException("Missing element $key"))
}
