/*
 * Keeps one shared composable lambda that, unless skipped, calls JoinTourWishPage with a wish from
 * OrderWishFactory.createJoinTourWish and two empty callbacks. When tracing is on, trace start and
 * end events wrap the call, both under the key -1897481313.
 */
package level.travel.presentation.components.features.checkout.order_wish

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import level.travel.business_logic.factory.OrderWishFactory

// Cached composable lambda used as the JoinTourWishPage preview.
object `ComposableSingletons$JoinTourWishPageKt` {
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1897481313, false,
        { composer: Composer, i: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((i and 0xb) == 2 && composer.skipping) {
                // Mask 0xb keeps bits 0x1, 0x2 and 0x8, and skipping needs 0x2 alone: i = 2 may
                // skip, but i = 3 or 10 runs the body.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1897481313, i, -1,
                        "level.travel.presentation.components.features.checkout.order_wish.ComposableSingletons\$JoinTourWishPageKt.lambda-1.<anonymous> (JoinTourWishPage.kt:411)"
                    )
                }
                // Both callbacks do nothing, so any action taken on the page changes no state.
                JoinTourWishPage(
                    OrderWishFactory.createJoinTourWish(),
                    {}, {},
                    composer, 432,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as Function2<Composer, Int, Unit>

    fun getLambda1(): Function2<Composer, Int, Unit> = lambda1
}
