// Stand-in for Minecraft 1.21.1's data generator: it runs the providers added to it, each of which
// writes JSON files under the pack output folder.
package net.minecraft.data

import com.google.gson.GsonBuilder
import net.minecraft.resources.ResourceLocation
import java.nio.file.Files
import java.nio.file.Path

class PackOutput(val outputFolder: Path) {
    /** Writes [target]/<namespace>/[kind]/<path>.json, target being "assets" or "data". */
    fun write(target: String, kind: String, id: ResourceLocation, json: Any) {
        val file = outputFolder.resolve("$target/${id.namespace}/$kind/${id.path}.json")
        Files.createDirectories(file.parent)
        Files.writeString(file, GSON.toJson(json))
    }

    private companion object {
        val GSON = GsonBuilder().setPrettyPrinting().create()
    }
}

interface DataProvider {
    fun getName(): String

    /** Writes this provider's files and returns how many. */
    fun run(): Int
}

class DataGenerator(val packOutput: PackOutput) {
    val providers = mutableListOf<DataProvider>()

    fun <T : DataProvider> addProvider(run: Boolean, provider: T): T {
        if (run) providers.add(provider)
        return provider
    }

    fun run() = providers.associate { it.getName() to it.run() }
}
