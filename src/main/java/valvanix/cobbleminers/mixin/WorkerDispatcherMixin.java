/*
 * Swaps the cobbleworkers archeologist job for this mod's version inside WorkerDispatcher. During
 * area scans, the dispatcher sees a validator map whose Archeologist entry has been replaced.
 * During per-Pokémon ticking, both the shouldRun check and the tick call go to
 * CobleMinersArcheologist whenever the worker is the stock Archeologist singleton. Every other
 * worker keeps its own behavior.
 */
package valvanix.cobbleminers.mixin;

import accieo.cobbleworkers.enums.JobType;
import accieo.cobbleworkers.interfaces.Worker;
import accieo.cobbleworkers.jobs.Archeologist;
import accieo.cobbleworkers.jobs.WorkerDispatcher;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import valvanix.cobbleminers.jobs.CobleMinersArcheologist;

@Mixin(WorkerDispatcher.class)
public class WorkerDispatcherMixin {

    @Redirect(
            method = "tickAreaScan",
            at = @At(
                    value = "FIELD",
                    target = "Laccieo/cobbleworkers/jobs/WorkerDispatcher;jobValidators:Ljava/util/Map;",
                    opcode = Opcodes.GETSTATIC
            )
    )
    private static Map<JobType, Function2<Level, BlockPos, Boolean>> cobbleMiners$replaceJobValidators() {
        // Copying into a new HashMap leaves the dispatcher's shared map untouched, so the override
        // exists only for the reads inside tickAreaScan; the copy is rebuilt on each such read.
        Map<JobType, Function2<Level, BlockPos, Boolean>> validators = new HashMap<>(WorkerDispatcherAccessor.getJobValidators());
        validators.put(JobType.Archeologist, (level, pos) -> CobleMinersArcheologist.INSTANCE.getBlockValidator().invoke(level, pos));
        return validators;
    }

    @Redirect(
            method = "tickPokemon",
            at = @At(
                    value = "INVOKE",
                    target = "Laccieo/cobbleworkers/interfaces/Worker;shouldRun(Lcom/cobblemon/mod/common/entity/pokemon/PokemonEntity;)Z"
            )
    )
    private static boolean cobbleMiners$redirectShouldRun(Worker worker, PokemonEntity pokemonEntity) {
        // Reference comparison works because Archeologist is a single shared instance; any other
        // worker falls through to its own shouldRun.
        if (worker == Archeologist.INSTANCE) {
            return CobleMinersArcheologist.INSTANCE.shouldRun(pokemonEntity);
        }
        return worker.shouldRun(pokemonEntity);
    }

    @Redirect(
            method = "tickPokemon",
            at = @At(
                    value = "INVOKE",
                    target = "Laccieo/cobbleworkers/interfaces/Worker;tick"
            )
    )
    private static void cobbleMiners$redirectTick(
            Worker worker, Level world, BlockPos origin, PokemonEntity pokemonEntity) {
        // Returns early so the stock archeologist tick never runs for this Pokémon.
        if (worker == Archeologist.INSTANCE) {
            CobleMinersArcheologist.INSTANCE.tick(world, origin, pokemonEntity);
            return;
        }
        worker.tick(world, origin, pokemonEntity);
    }
}
