// Stand-in for Minecraft 1.21.1's server world.
package net.minecraft.server.level

import net.minecraft.server.MinecraftServer
import net.minecraft.world.level.Level
import java.util.Random

class ServerLevel(val server: MinecraftServer, random: Random = Random()) : Level(random)
