/*
 * TouristState that carries one Int index; no range check here.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist

class IndexState(val index: Int) : TouristState()
