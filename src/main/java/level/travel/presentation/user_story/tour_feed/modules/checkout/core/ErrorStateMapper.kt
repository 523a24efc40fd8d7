package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import tb.v_2
import tb.z_2

internal object ErrorStateMapper : (Throwable) -> z_2<out CheckoutEffect?> {

    override fun invoke(it: Throwable): z_2<out CheckoutEffect?> {
        // Wraps every throwable in ErrorState; no error type is filtered here.
        return v_2.w(ErrorState(it))
    }
}
