/*
 * Derives a search progress percentage from per-operator statuses and provides a seconds-based
 * tick stream for polling. Statuses are matched by exact value against lowercased lists, so only
 * lowercase values are recognised, and entries with failed statuses are dropped before counting.
 */
package level.travel.business_logic.service.search_tour

import level.travel.TravelLogger
import level.travel.model.plain_object.MelroNixOperatorStatusList
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class DefaultTourProgressCalculator: TourProgressCalculator {

    private val failedStatuses = listOf(
            "SKIPPED",
            "ALL_FILTERED",
            "NO_RESULTS",
            "FAILED"
    ).map { it.lowercase() }

    private val inProgressStatuses = listOf(
            "PENDING",
            "PERFORMING"
    ).map { it.lowercase() }

    private val completedStatuses = listOf(
            "CACHED",
            "COMPLETED"
    ).map { it.lowercase() }

    override fun getProgress(statuses: MelroNixOperatorStatusList): Float {
        TravelLogger.logInfo("obtainProgress ($statuses)")
        val availableStatuses = statuses.filter { it.value !in failedStatuses }
        val completed =
                availableStatuses.filter { it.value in completedStatuses }.size.toFloat()
        val performing =
                availableStatuses.filter { it.value in inProgressStatuses }.size.toFloat()
        var progress = 0f
        // Values that are in none of the lists are not counted. Example: 3 completed and 1 pending
        // or performing give 3 / 4 * 100 = 75. With no completed entries the result stays 0, which
        // also avoids dividing zero by zero.
        if (completed > 0) {
            progress = (completed / (completed + performing)) *
                    100

        }
        TravelLogger.logInfo("progress result $progress, completed size $completed, performing size $performing")
        return progress
    }

    override fun observeTicks(tick: Long): Observable<Long> {
        // Emits 0 at once, then 1, 2 and so on, one value every tick seconds.
        return Observable
                .interval(0, tick, TimeUnit.SECONDS)
    }

}
