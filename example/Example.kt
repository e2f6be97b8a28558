// The example: plays the host's part for this mod on the stand-ins in stubs/, as NeoForge, a data
// run and a server would, and prints what the mod did. Arguments are key=value (see README.md).
package example

import accieo.cobbleworkers.config.CobbleworkersConfigHolder
import accieo.cobbleworkers.jobs.WorkerDispatcher
import allthemodium.AllTheModium
import alltheores.AllTheOres
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.Pokemon
import com.cobblemon.mod.common.pokemon.Species
import net.minecraft.core.BlockPos
import net.minecraft.core.HolderLookup
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.data.DataGenerator
import net.minecraft.data.PackOutput
import net.minecraft.data.loot.LootTableProvider
import net.minecraft.server.Bootstrap
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.packs.resources.MultiPackResourceManager
import net.minecraft.server.packs.resources.PreparableReloadListener
import net.minecraft.server.packs.resources.ResourceManager
import net.minecraft.util.profiling.ProfilerFiller
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.level.block.Blocks
import net.neoforged.bus.api.BusBuilder
import net.neoforged.fml.ModList
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.common.data.ExistingFileHelper
import net.neoforged.neoforge.data.event.GatherDataEvent
import net.neoforged.neoforge.event.AddReloadListenerEvent
import net.neoforged.neoforge.registries.RegisterEvent
import valvanix.cobbleminers.CobbleMiners
import java.nio.file.Path
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/**
 * Holds the mod bus and the server shared by every run. The callers call start first, because the
 * later methods post to, or read from, what the constructed mod registered on modBus.
 */
object Example {
    /**
     * A separate bus for the mod's lifecycle events (RegisterEvent and GatherDataEvent). Reload
     * listeners are gathered from NeoForge.EVENT_BUS instead.
     */
    val modBus = BusBuilder.builder().build()
    /**
     * generateData stores the built loot tables on this server, and main and the tests build their
     * levels from it.
     */
    val server = MinecraftServer()
    /**
     * Both the data run's existing-file helper and reload's default resource manager read through
     * this class loader.
     */
    private val loader = Example::class.java.classLoader

    /** Loads the named optional mods, constructs the mod with the mod bus and fills the item registry. */
    fun start(optionalMods: Collection<String>) {
        // Bootstrap runs before any registration below.
        Bootstrap.bootStrap()
        // The optional mods register their dusts and blocks before the mod is built, so the mod
        // can find them. A name other than these two ids is only marked as loaded in ModList.
        if (AllTheOres.MOD_ID in optionalMods) AllTheOres.register()
        if (AllTheModium.MOD_ID in optionalMods) AllTheModium.register()
        ModList.setLoadedMods(optionalMods + "cobbleminers")
        // Constructing the mod must come before the RegisterEvent post on the next line; a handler
        // added to modBus after that post does not receive it.
        CobbleMiners(modBus)
        // Only the item registry gets a RegisterEvent here.
        modBus.post(RegisterEvent(BuiltInRegistries.ITEM))
    }

    /** A data run for client and server into [output]; the server keeps the loot tables built. */
    fun generateData(output: Path): Map<String, Int> {
        val generator = DataGenerator(PackOutput(output))
        // The lookup offers just the item and block registries. Asking it for any other registry
        // key throws IllegalStateException.
        val lookup = HolderLookup.Provider.create(BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK)
        modBus.post(GatherDataEvent(generator, ExistingFileHelper(loader), CompletableFuture.completedFuture(lookup), true, true))
        // Maps each provider's name to how many files it wrote. If two providers share a name,
        // associate keeps only the last count.
        val counts = generator.run()
        // Copies each loot provider's tables into the server's map. A table with the same key
        // replaces the earlier one, but a table left from an earlier run that this run lacks
        // stays.
        generator.providers.filterIsInstance<LootTableProvider>().forEach { server.reloadableRegistries().lootTables.putAll(it.tables) }
        return counts
    }

    /** As a server start or /reload: collects the reload listeners and runs each over the data. */
    fun reload(resourceManager: ResourceManager = MultiPackResourceManager(loader)) {
        // post returns the event, so the listeners added by handlers can be read from it.
        val event = NeoForge.EVENT_BUS.post(AddReloadListenerEvent())
        // The barrier completes at once, so a listener's apply step never waits for the other
        // listeners' preparation.
        val barrier = object : PreparableReloadListener.PreparationBarrier {
            override fun <T> wait(value: T) = CompletableFuture.completedFuture(value)
        }
        val profiler = object : ProfilerFiller {}
        // Runs each task on the calling thread.
        val executor = Executor(Runnable::run)
        // join makes the listeners run one after another, in the order they were added. A listener
        // that fails throws a CompletionException out of reload.
        event.listeners.forEach { it.reload(barrier, resourceManager, profiler, profiler, executor, executor).join() }
    }

    /** Ticks Cobbleworkers' dispatcher: the area scan, then the Pokémon. Returns the items dropped. */
    fun work(level: ServerLevel, origin: BlockPos, pokemon: PokemonEntity, ticks: Int): List<ItemEntity> {
        repeat(ticks) {
            // Game time goes up before the scan, so the first tick of a level starting at 0 sees
            // time 1.
            level.gameTime++
            WorkerDispatcher.tickAreaScan(level, origin)
            WorkerDispatcher.tickPokemon(level, origin, pokemon)
        }
        // Returns every item entity in the level, including drops from earlier calls, not just
        // this call's.
        return level.entities.filterIsInstance<ItemEntity>()
    }
}

fun main(args: Array<String>) {
    // Splits each argument at its first '='. An argument without '=' becomes its own key and
    // value, and a repeated key keeps its last value.
    val options = args.associate { it.substringBefore('=') to it.substringAfter('=') }
    // With "mods=alltheores,allthemodium" both ore mods load. A missing option splits to a single
    // blank string, which the filter drops, giving no optional mods.
    Example.start(options["mods"].orEmpty().split(',').filter(String::isNotBlank))
    val items = BuiltInRegistries.ITEM.keySet.filter { it.namespace == "cobbleminers" }
    println("Registered ${items.size} cobbleminers items:")
    for (id in items) {
        val item = BuiltInRegistries.ITEM.getOptional(id).get()
        println("  $id, stack ${item.maxStackSize}${if (item.fireResistant) ", fire resistant" else ""}")
    }

    val output = Path.of(options["out"] ?: "target/generated")
    Example.generateData(output).forEach { (provider, count) -> println("$provider: $count files under $output") }
    Example.reload()

    val config = CobbleworkersConfigHolder.config.archeology
    // toBoolean gives true only for "true", ignoring case; any other value disables archeology.
    options["enabled"]?.let { config.archeologistsEnabled = it.toBoolean() }
    options["allowedType"]?.let { config.typeDoesArcheology = it }
    options["designated"]?.let { config.archeologists = it.split(',').toMutableList() }
    // The cooldown is set to 5 seconds even when no option is given. A value that is not a number
    // throws NumberFormatException.
    config.archeologyLootingCooldownSeconds = options["cooldown"]?.toInt() ?: 5
    val species = options["species"] ?: "Diglett"
    val type = options["type"] ?: "ground"
    val ticks = options["ticks"]?.toInt() ?: 1200

    val level = ServerLevel(Example.server)
    // The placed blocks lie within the dispatcher's 8-block radius and 3-block height of this
    // origin.
    val origin = BlockPos(0, 64, 0)
    level.setBlockAndUpdate(BlockPos(3, 64, 0), Blocks.COPPER_BLOCK.defaultBlockState())
    level.setBlockAndUpdate(BlockPos(-2, 64, 2), Blocks.IRON_BLOCK.defaultBlockState())
    level.setBlockAndUpdate(BlockPos(0, 64, -3), Blocks.GOLD_BLOCK.defaultBlockState())
    // The stone directly above the gold block is what makes that block covered.
    level.setBlockAndUpdate(BlockPos(0, 65, -3), Blocks.STONE.defaultBlockState())
    println("Pasture at $origin: copper block at (3, 64, 0), iron block at (-2, 64, 2), gold block covered by stone at (0, 64, -3)")
    println("A $type-type $species works for $ticks ticks (archeology enabled: ${config.archeologistsEnabled}, " +
        "allowed type: ${config.typeDoesArcheology}, designated: ${config.archeologists}, cooldown: ${config.archeologyLootingCooldownSeconds} s)")
    // The Pokémon starts standing on top of the origin block's center.
    val pokemon = PokemonEntity(Pokemon(Species(species), listOf(type)), 0.5, 65.0, 0.5)
    val drops = Example.work(level, origin, pokemon, ticks)
    println("${drops.size} drops:")
    drops.forEach { println("  ${it.item.count}x ${it.item.item} at (${it.x}, ${it.y}, ${it.z})") }
}
