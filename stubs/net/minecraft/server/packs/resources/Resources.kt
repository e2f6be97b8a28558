// Stand-in for Minecraft 1.21.1's resource manager: the server's data files, here those on the
// class path (the mod's resources).
package net.minecraft.server.packs.resources

import net.minecraft.resources.ResourceLocation
import java.io.InputStream
import java.util.Optional

fun interface Resource {
    fun open(): InputStream
}

fun interface ResourceManager {
    fun getResource(location: ResourceLocation): Optional<Resource>
}

class MultiPackResourceManager(private val loader: ClassLoader) : ResourceManager {
    override fun getResource(location: ResourceLocation): Optional<Resource> =
        Optional.ofNullable(loader.getResource("data/${location.namespace}/${location.path}")).map { url -> Resource(url::openStream) }
}
