// Stand-in for Cobbleworkers' cache of the spots that the dispatcher's area scan found, written
// from this mod's callers.
package accieo.cobbleworkers.cache

import accieo.cobbleworkers.enums.JobType
import net.minecraft.core.BlockPos

object CobbleworkersCacheManager {
    private val targets = HashMap<Pair<BlockPos, JobType>, Set<BlockPos>>()

    fun setTargets(origin: BlockPos, jobType: JobType, found: Set<BlockPos>) {
        targets[origin to jobType] = found
    }

    fun getTargets(origin: BlockPos, jobType: JobType): Set<BlockPos> = targets[origin to jobType].orEmpty()
}
