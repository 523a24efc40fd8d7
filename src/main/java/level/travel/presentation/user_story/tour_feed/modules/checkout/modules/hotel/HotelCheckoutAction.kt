/*
 * Sealed root of the actions: Kotlin keeps direct subclasses in this package and module, so a when
 * over it can be exhaustive.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

sealed class HotelCheckoutAction
