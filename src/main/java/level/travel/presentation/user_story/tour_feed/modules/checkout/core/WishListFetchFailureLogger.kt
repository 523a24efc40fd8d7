/*
 * Records a new Exception built from the text "Failed fetch wishList " plus the error's string
 * form, with no cause attached.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.TravelLogger

private object WishListFetchFailureLogger : (Throwable) -> Unit {
    override operator fun invoke(error: Throwable) =
        TravelLogger.recordException(Exception("Failed fetch wishList $error"))
}
