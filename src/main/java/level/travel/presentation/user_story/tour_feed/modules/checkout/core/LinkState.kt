/*
 * Result carrying a link string; a plain class, so instances compare by identity.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

class LinkState(val link: String) : CheckoutResult()
