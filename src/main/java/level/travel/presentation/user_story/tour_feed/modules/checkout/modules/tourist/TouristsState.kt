/*
 * TouristState that carries a TouristDto list; an empty list is accepted.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist

import level.travel.model.dto.booking.TouristDto

class TouristsState(val tourists: List<TouristDto>) : TouristState()
