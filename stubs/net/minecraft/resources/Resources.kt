// Stand-in for Minecraft 1.21.1's namespaced ids and registry keys.
package net.minecraft.resources

import net.minecraft.core.Registry

data class ResourceLocation(val namespace: String, val path: String) {
    override fun toString() = "$namespace:$path"

    companion object {
        private val NAMESPACE = Regex("[a-z0-9_.-]+")
        private val PATH = Regex("[a-z0-9_./-]+")

        /**
         * Throws IllegalArgumentException; the real one throws ResourceLocationException.
         */
        fun fromNamespaceAndPath(namespace: String, path: String) =
            tryBuild(namespace, path) ?: throw IllegalArgumentException("Invalid location: $namespace:$path")

        fun withDefaultNamespace(path: String) = fromNamespaceAndPath("minecraft", path)

        fun parse(location: String) = tryParse(location) ?: throw IllegalArgumentException("Invalid location: $location")

        /**
         * A leading colon, as in ":stone", gives null here; the real parser reads it as the
         * minecraft namespace.
         */
        fun tryParse(location: String): ResourceLocation? {
            val colon = location.indexOf(':')
            return if (colon < 0) tryBuild("minecraft", location)
            else tryBuild(location.substring(0, colon), location.substring(colon + 1))
        }

        private fun tryBuild(namespace: String, path: String) =
            if (NAMESPACE.matches(namespace) && PATH.matches(path)) ResourceLocation(namespace, path) else null
    }
}

data class ResourceKey<T>(val registry: ResourceLocation, val location: ResourceLocation) {
    companion object {
        fun <T> create(registryKey: ResourceKey<out Registry<T>>, location: ResourceLocation) =
            ResourceKey<T>(registryKey.location, location)

        fun <T> createRegistryKey(location: ResourceLocation) =
            ResourceKey<Registry<T>>(ResourceLocation.withDefaultNamespace("root"), location)
    }
}
