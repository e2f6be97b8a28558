/*
 * Wraps the NeoForge ModList so callers can ask whether a mod id is loaded, or run an action only
 * when it is.
 */
package valvanix.cobbleminers.content.integration

import net.neoforged.fml.ModList

object ModIntegration {

    fun isModLoaded(modId: String): Boolean {
        return ModList.get().isLoaded(modId)
    }

    fun whenModLoaded(modId: String, action: () -> Unit) {
        if (ModList.get().isLoaded(modId)) {
            action()
        }
    }
}
