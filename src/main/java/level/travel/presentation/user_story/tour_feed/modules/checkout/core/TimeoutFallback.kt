package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import java.util.concurrent.TimeoutException

import tb.k_2
import tb.o_2

private object TimeoutFallback : (Throwable) -> o_2<out Boolean> {
    override operator fun invoke(throwable: Throwable): o_2<out Boolean> {
        // Only a TimeoutException gives true. Every other throwable goes to k_2.o unchanged.
        return if (throwable is TimeoutException) k_2.u(true) else k_2.o(
            throwable
        )
    }
}
