package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist

import level.travel.model.plain_object.citizenship.CitizenshipPlainObject
import tb.v_2

/**
 * Implemented by BookingUseCase, which passes the call straight to CitizenshipFacade.
 */
interface CitizenshipSource {

    fun loadCitizenships(): v_2<List<CitizenshipPlainObject>>

}
