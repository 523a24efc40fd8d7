/*
 * Accepts a pair only when both values are true, so (true, false) gives false.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

private object ToPayBothTrue : (Pair<Boolean, Boolean>) -> Boolean {
    override operator fun invoke(pair: Pair<Boolean, Boolean>): Boolean = pair.first && pair.second
}
