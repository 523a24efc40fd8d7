/*
 * Predicate that accepts every Boolean pair and ignores both values.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

private object ToPayAlwaysTrue : (Pair<Boolean, Boolean>) -> Boolean {
    override operator fun invoke(pair: Pair<Boolean, Boolean>): Boolean = true
}
