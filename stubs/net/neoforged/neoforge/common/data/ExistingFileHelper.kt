// Stand-in for NeoForge 21.1's check that a file a generated model points at exists, here among
// the client assets on the class path.
package net.neoforged.neoforge.common.data

import net.minecraft.resources.ResourceLocation

class ExistingFileHelper(private val loader: ClassLoader) {
    fun exists(location: ResourceLocation, prefix: String, suffix: String) =
        loader.getResource("assets/${location.namespace}/$prefix/${location.path}$suffix") != null
}
