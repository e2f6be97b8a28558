// Stand-in for NeoForge 21.1's deferred registration: entries are queued, then created and put in
// their registry when the registry event reaches the mod bus.
package net.neoforged.neoforge.registries

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.neoforged.bus.api.Event
import net.neoforged.bus.api.IEventBus
import java.util.function.Supplier

class RegisterEvent(val registry: Registry<*>) : Event()

class DeferredHolder<R, T : R>(val key: ResourceKey<R>) {
    internal var value: T? = null

    fun get(): T = value ?: throw NullPointerException("Trying to access unbound value: $key")
}

class DeferredRegister<T> private constructor(private val registryKey: ResourceKey<out Registry<T>>, private val namespace: String) {
    private val entries = LinkedHashMap<DeferredHolder<T, T>, Supplier<out T>>()

    /**
     * NeoForge throws once RegisterEvent has fired, but this stub still queues such late entries,
     * which are then never created.
     */
    fun <I : T> register(name: String, supplier: Supplier<out I>): DeferredHolder<T, I> {
        val holder = DeferredHolder<T, I>(ResourceKey.create(registryKey, ResourceLocation.fromNamespaceAndPath(namespace, name)))
        require(entries.keys.none { it.key == holder.key }) { "Duplicate registration $name" }
        @Suppress("UNCHECKED_CAST")
        entries[holder as DeferredHolder<T, T>] = supplier
        return holder
    }

    /**
     * NeoForge allows only one bus per register, but this stub adds another listener on each call.
     */
    fun register(bus: IEventBus) {
        bus.addListener(RegisterEvent::class.java) { event ->
            if (event.registry.key == registryKey) {
                @Suppress("UNCHECKED_CAST")
                val registry = event.registry as Registry<T>
                entries.forEach { (holder, supplier) -> holder.value = registry.register(holder.key.location, supplier.get()) }
            }
        }
    }

    companion object {
        fun <T> create(registryKey: ResourceKey<out Registry<T>>, namespace: String) = DeferredRegister(registryKey, namespace)
    }
}
