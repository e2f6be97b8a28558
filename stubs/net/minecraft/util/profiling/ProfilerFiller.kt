// Stand-in for Minecraft 1.21.1's profiler; this mod calls none of its members.
package net.minecraft.util.profiling

interface ProfilerFiller
