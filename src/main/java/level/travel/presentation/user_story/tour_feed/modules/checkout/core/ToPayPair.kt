/*
 * Combines two Boolean results into a Pair, keeping their order as first and second.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

private object ToPayPair : (Boolean, Boolean) -> Pair<Boolean, Boolean> {
    override operator fun invoke(r1: Boolean, r2: Boolean): Pair<Boolean, Boolean> = (r1 to r2)
}
