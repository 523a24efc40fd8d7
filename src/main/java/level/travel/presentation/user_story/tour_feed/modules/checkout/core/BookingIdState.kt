/*
 * Checkout effect that carries the id of a booking.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

class BookingIdState(val bookingId: String) : CheckoutEffect()
