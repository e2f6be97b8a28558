/*
 * Exposes the static jobValidators map of the cobbleworkers WorkerDispatcher so that other mixin
 * code can read it.
 */
package valvanix.cobbleminers.mixin;

import accieo.cobbleworkers.enums.JobType;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(targets = "accieo.cobbleworkers.jobs.WorkerDispatcher")
public interface WorkerDispatcherAccessor {

    @Accessor("jobValidators")
    static Map<JobType, Function2<Level, BlockPos, Boolean>> getJobValidators() {
        // Mixin replaces this body at runtime, so the throw runs only if the accessor was not
        // applied.
        throw new AssertionError();
    }
}
