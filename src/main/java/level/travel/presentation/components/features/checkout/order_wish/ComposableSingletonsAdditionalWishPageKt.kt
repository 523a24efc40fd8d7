/*
 * Builds two composable lambdas once, when the object is first used, and shares them: lambda1
 * draws a text label from a string resource inside a RowScope, and lambda2 calls
 * AdditionalWishPage with a wish from OrderWishFactory and no-op callbacks. Each body runs in the
 * same order: the skip test on its changed bits, a trace start if tracing is on, the call, then
 * the matching trace end.
 */
package level.travel.presentation.components.features.checkout.order_wish

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.t0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource

import level.travel.R
import level.travel.business_logic.factory.OrderWishFactory

import p0.s_2

// Cached composable lambdas used by AdditionalWishPage: the button label and the preview.
object `ComposableSingletons$AdditionalWishPageKt` {
    /**
     * The key 978352485 is passed again as the trace key, so trace events line up with this
     * lambda, and the block captures nothing, so one instance serves every call.
     */
    @JvmField
    var lambda1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        978352485, false,
        { _: RowScope, composer: Composer, i: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((i and 0x51) == 16 && composer.skipping) {
                // The test keeps bits 0x01, 0x10 and 0x40 and passes only when 0x10 alone is set,
                // so i = 16 may skip while i = 17 or 80 always draws the label.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        978352485, i, -1,
                        "level.travel.presentation.components.features.checkout.order_wish.ComposableSingletons\$AdditionalWishPageKt.lambda-1.<anonymous> (AdditionalWishPage.kt:135)"
                    )
                }
                // The default mask 64510 is 0xFBFE, and bits 0, 10 and 16 are clear, so the label,
                // s_2.h(18) and the style are used as given, while Text uses its own defaults for
                // the null and zero arguments.
                Text(
                    stringResource(R.string.order_wishes_apply_action, composer, 0), null, 0L, 0L, null, null, null, 0L,
                    null, null, s_2.h(18), 0, false, 0, 0, null, t0_2.a.c(composer, t0_2.b).f(), composer, 0, 6, 64510
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -560720815, false,
        { composer: Composer, i: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((i and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -560720815, i, -1,
                        "level.travel.presentation.components.features.checkout.order_wish.ComposableSingletons\$AdditionalWishPageKt.lambda-2.<anonymous> (AdditionalWishPage.kt:149)"
                    )
                }
                // The default mask 2 sets only bit 1, so the page uses its own default in place of
                // the 0 in second place.
                AdditionalWishPage(
                    OrderWishFactory.createAdditionalWish(),
                    0,
                    {}, {}, composer, 3456, 2
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as Function2<Composer, Int, Unit>

    fun getLambda1(): Function3<RowScope, Composer, Int, Unit> = lambda1

    fun getLambda2(): Function2<Composer, Int, Unit> = lambda2
}
