/*
 * Wraps a booking id string into a BookingIdState effect so it can be passed around as a plain
 * function value.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

internal object BookingIdStateMapper : (String) -> CheckoutEffect? {

    override fun invoke(bookingId: String): CheckoutEffect? {
        return BookingIdState(bookingId)
    }
}
