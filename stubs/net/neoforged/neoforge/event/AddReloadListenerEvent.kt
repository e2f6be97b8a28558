// Stand-in for NeoForge 21.1's event that collects the server's data reload listeners.
package net.neoforged.neoforge.event

import net.minecraft.server.packs.resources.PreparableReloadListener
import net.neoforged.bus.api.Event

class AddReloadListenerEvent : Event() {
    val listeners = mutableListOf<PreparableReloadListener>()

    fun addListener(listener: PreparableReloadListener) {
        listeners.add(listener)
    }
}
