// Stand-in for Cobbleworkers' dispatcher, written from this mod's mixins: the area scan keeps, for
// each job, the spots around a pasture origin that the job's validator accepts, and the Pokémon
// tick runs every worker that should run. It names no class of this mod.
package accieo.cobbleworkers.jobs;

import accieo.cobbleworkers.cache.CobbleworkersCacheManager;
import accieo.cobbleworkers.enums.JobType;
import accieo.cobbleworkers.interfaces.Worker;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class WorkerDispatcher {
    private static final int RADIUS = 8;
    private static final int HEIGHT = 3;
    private static final List<Worker> workers = List.of(Archeologist.INSTANCE);
    private static final Map<JobType, Function2<Level, BlockPos, Boolean>> jobValidators = new EnumMap<>(JobType.class);

    static {
        for (Worker worker : workers) jobValidators.put(worker.getJobType(), worker.getBlockValidator());
    }

    public static void tickAreaScan(Level world, BlockPos origin) {
        for (Map.Entry<JobType, Function2<Level, BlockPos, Boolean>> job : jobValidators.entrySet()) {
            Set<BlockPos> found = new HashSet<>();
            for (int dx = -RADIUS; dx <= RADIUS; dx++)
                for (int dy = -HEIGHT; dy <= HEIGHT; dy++)
                    for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                        BlockPos pos = new BlockPos(origin.getX() + dx, origin.getY() + dy, origin.getZ() + dz);
                        if (job.getValue().invoke(world, pos)) found.add(pos);
                    }
            CobbleworkersCacheManager.INSTANCE.setTargets(origin, job.getKey(), found);
        }
    }

    public static void tickPokemon(Level world, BlockPos origin, PokemonEntity pokemonEntity) {
        for (Worker worker : workers) {
            if (worker.shouldRun(pokemonEntity)) worker.tick(world, origin, pokemonEntity);
        }
    }
}
