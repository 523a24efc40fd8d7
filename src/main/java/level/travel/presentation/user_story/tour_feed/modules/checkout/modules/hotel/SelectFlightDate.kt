/*
 * Carries one Joda LocalDate, which is a date with no time or zone.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

import org.joda.time.LocalDate

class SelectFlightDate(
    val flightDate: LocalDate,
) : HotelCheckoutAction()
