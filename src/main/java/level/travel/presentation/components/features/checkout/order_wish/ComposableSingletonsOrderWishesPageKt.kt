/*
 * Builds two composable lambdas once and shares them: lambda1 draws the save-wishes label as text
 * inside a RowScope, and lambda2 calls OrderWishesPage with a state from
 * OrderWishesPageState.Companion.preview() and five empty callbacks. Each body first checks its
 * changed bits to decide whether to skip. Otherwise it opens a trace event if tracing is on, runs
 * its call and then closes that event.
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

import p0.s_2

// Cached composable lambdas used by OrderWishesPage: the button label and the preview.
object `ComposableSingletons$OrderWishesPageKt` {
    /**
     * The key -1103311782 identifies this lambda and is reused as its trace key, and since the
     * block captures nothing, one instance serves every call.
     */
    @JvmField
    var lambda1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1103311782, false,
        { _: RowScope, composer: Composer, i: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((i and 0x51) == 16 && composer.skipping) {
                // The test keeps bits 0x01, 0x10 and 0x40 and needs 0x10 alone, so i = 16 may skip
                // while i = 81 always draws.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1103311782, i, -1,
                        "level.travel.presentation.components.features.checkout.order_wish.ComposableSingletons\$OrderWishesPageKt.lambda-1.<anonymous> (OrderWishesPage.kt:141)"
                    )
                }
                // The default mask 64510 (0xFBFE) has bits 0, 10 and 16 clear, so only the label,
                // s_2.h(18) and the style are taken as given, and Text uses its own defaults for
                // the rest.
                Text(
                    stringResource(R.string.order_wishes_save_wishes_action, composer, 0), null, 0L, 0L, null, null,
                    null, 0L, null, null, s_2.h(18), 0, false, 0, 0, null, t0_2.a.c(composer, t0_2.b).f(), composer, 0, 6, 64510
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1865094661, false,
        { composer: Composer, i: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((i and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1865094661, i, -1,
                        "level.travel.presentation.components.features.checkout.order_wish.ComposableSingletons\$OrderWishesPageKt.lambda-2.<anonymous> (OrderWishesPage.kt:189)"
                    )
                }
                // All five callbacks are no-ops, and the one that takes two values ignores both.
                // No default mask follows 224688, so no argument is replaced by a default.
                OrderWishesPage(
                    OrderWishesPageState.Companion.preview(),
                    {}, { _, _ -> }, {},
                    {}, {}, composer, 224688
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
