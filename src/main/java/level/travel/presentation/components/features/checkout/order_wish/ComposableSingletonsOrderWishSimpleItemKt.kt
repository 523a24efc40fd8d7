/*
 * Keeps one shared composable lambda that calls OrderWishSimpleItem with the wish from
 * OrderWishFactory.createBalconyWish, the flag true and a callback that ignores its two arguments.
 * Trace events keyed -2127844683 wrap the call only while tracing is in progress.
 */
package level.travel.presentation.components.features.checkout.order_wish

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import level.travel.business_logic.factory.OrderWishFactory

// Cached composable lambda used as the OrderWishSimpleItem preview.
object `ComposableSingletons$OrderWishSimpleItemKt` {
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2127844683, false,
        { composer: Composer, i: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((i and 0xb) == 2 && composer.skipping) {
                // Only i values whose 0x1, 0x2 and 0x8 bits read exactly 0x2 reach this point,
                // such as 2; the value 11 does not.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2127844683, i, -1,
                        "level.travel.presentation.components.features.checkout.order_wish.ComposableSingletons\$OrderWishSimpleItemKt.lambda-1.<anonymous> (OrderWishSimpleItem.kt:60)"
                    )
                }
                // The callback takes two values and drops both, so changes made in the preview are
                // not kept.
                OrderWishSimpleItem(
                    OrderWishFactory.createBalconyWish(),
                    true,
                    { _, _ -> }, composer, 432
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as Function2<Composer, Int, Unit>

    fun getLambda1(): Function2<Composer, Int, Unit> = lambda1
}
