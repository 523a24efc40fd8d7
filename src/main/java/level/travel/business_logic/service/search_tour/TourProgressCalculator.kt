/*
 * Contract for turning operator statuses into a progress percentage and for emitting polling
 * ticks.
 */
package level.travel.business_logic.service.search_tour

import level.travel.model.plain_object.MelroNixOperatorStatusList
import io.reactivex.Observable

interface TourProgressCalculator {

    fun getProgress(statuses: MelroNixOperatorStatusList): Float
    fun observeTicks(tick: Long): Observable<Long>

}
