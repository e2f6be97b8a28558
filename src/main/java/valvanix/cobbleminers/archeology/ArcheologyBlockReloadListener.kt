/*
 * Hooks ArcheologyBlockManager into resource reloads, so blocks.json is read again on each reload.
 */
package valvanix.cobbleminers.archeology

import net.minecraft.server.packs.resources.PreparableReloadListener
import net.minecraft.server.packs.resources.ResourceManager
import net.minecraft.util.profiling.ProfilerFiller
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

class ArcheologyBlockReloadListener : PreparableReloadListener {

    override fun reload(
        synchronizer: PreparableReloadListener.PreparationBarrier,
        resourceManager: ResourceManager,
        prepareProfiler: ProfilerFiller,
        applyProfiler: ProfilerFiller,
        prepareExecutor: Executor,
        applyExecutor: Executor
    ): CompletableFuture<Void> {
        // The load runs on applyExecutor, and the barrier is awaited only after it finishes. The
        // returned future therefore completes once the map is rebuilt and the barrier passes.
        return CompletableFuture.runAsync({
            ArcheologyBlockManager.load(resourceManager)
        }, applyExecutor).thenCompose(synchronizer::wait)
    }
}
