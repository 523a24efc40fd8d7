/*
 * TouristState that carries one String link, stored without any checks.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist

class LinkState(val link: String) : TouristState()
