// Stand-in for NeoForge 21.1's list of loaded mods; the host names them at start.
package net.neoforged.fml

class ModList private constructor(private val mods: Set<String>) {
    fun isLoaded(modId: String) = modId in mods

    companion object {
        private var current = ModList(emptySet())

        @JvmStatic
        fun get() = current

        fun setLoadedMods(mods: Collection<String>) {
            current = ModList(mods.toSet())
        }
    }
}
