package level.travel.presentation.user_story.tour_feed.modules.checkout.core

internal object BookingIdStateMapper : (String) -> CheckoutEffect? {

    /**
     * Never returns null despite the nullable return type; it wraps the id.
     */
    override fun invoke(it: String): CheckoutEffect? {
        return BookingIdState(it)
    }
}
