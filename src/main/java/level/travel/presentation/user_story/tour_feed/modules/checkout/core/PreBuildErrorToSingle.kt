package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import tb.v_2
import tb.z_2

private object PreBuildErrorToSingle : (Throwable) -> z_2<out CheckoutEvent> {
    /**
     * A preBuild failure is passed on as an ErrorEvent carrying the throwable.
     */
    override operator fun invoke(it: Throwable): z_2<out CheckoutEvent> = v_2.w(ErrorEvent(it))
}
