/*
 * Loads the citizenship list as one Single; BookingUseCase implements it by delegating.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist

import level.travel.model.plain_object.citizenship.CitizenshipPlainObject
import io.reactivex.Single

interface CitizenshipSource {

    fun loadCitizenships(): Single<List<CitizenshipPlainObject>>

}
