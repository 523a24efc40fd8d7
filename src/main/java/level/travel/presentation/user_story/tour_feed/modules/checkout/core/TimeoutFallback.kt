package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import java.util.concurrent.TimeoutException

import io.reactivex.Maybe
import io.reactivex.MaybeSource

private object TimeoutFallback : (Throwable) -> MaybeSource<out Boolean> {
    override operator fun invoke(throwable: Throwable): MaybeSource<out Boolean> {
        // Only a TimeoutException gives true. Every other throwable goes to Maybe.error unchanged.
        return if (throwable is TimeoutException) Maybe.just(true) else Maybe.error(
            throwable
        )
    }
}
