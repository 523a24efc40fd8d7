/*
 * Turns any throwable into a Single emitting an ErrorEvent, so the stream ends with an event
 * instead of an error.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import io.reactivex.Single
import io.reactivex.SingleSource

private object PreBuildErrorToSingle : (Throwable) -> SingleSource<out CheckoutEvent> {
    override operator fun invoke(error: Throwable): SingleSource<out CheckoutEvent> = Single.just(ErrorEvent(error))
}
