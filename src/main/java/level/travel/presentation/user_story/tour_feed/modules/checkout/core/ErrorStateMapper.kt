/*
 * Recovers from an error by returning a Single that succeeds with ErrorState(error), so the
 * failure reaches consumers as an ordinary effect.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import io.reactivex.Single
import io.reactivex.SingleSource

internal object ErrorStateMapper : (Throwable) -> SingleSource<out CheckoutEffect?> {

    override fun invoke(error: Throwable): SingleSource<out CheckoutEffect?> {
        return Single.just(ErrorState(error))
    }
}
