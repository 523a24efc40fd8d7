/*
 * Keeps one shared composable lambda that calls OrderWishCheckoutItem with three texts read from
 * RequestTextsFactory, a 0 and an empty callback. The call runs only when the skip test fails. It
 * sits between trace events that fire only while tracing is in progress.
 */
package level.travel.presentation.components.features.checkout.order_wish

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import level.travel.business_logic.factory.fake.RequestTextsFactory

// Cached composable lambda used as the OrderWishCheckoutItem preview.
object `ComposableSingletons$OrderWishCheckoutItemKt` {
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -483583859, false,
        { composer: Composer, i: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((i and 0xb) == 2 && composer.skipping) {
                // For example, i = 2 can land here, since 2 and 0xb gives 2, while i = 10 gives 10
                // and draws the item.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -483583859, i, -1,
                        "level.travel.presentation.components.features.checkout.order_wish.ComposableSingletons\$OrderWishCheckoutItemKt.lambda-1.<anonymous> (OrderWishCheckoutItem.kt:116)"
                    )
                }
                // RequestTextsFactory is an object, so this binds the instance and does not
                // construct one; the three getters below each supply one text argument.
                val texts = RequestTextsFactory
                // The default mask 8 sets only bit 3, so the item uses its own default in place of
                // the 0 in fourth place; 24576 is 0x6000, with only bits 13 and 14 set.
                OrderWishCheckoutItem(
                    texts.getRoomFeaturesText(),
                    texts.getTogetherTourTitle(),
                    texts.getHotelWishesText(),
                    0,
                    {}, composer, 24576, 8,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as Function2<Composer, Int, Unit>

    fun getLambda1(): Function2<Composer, Int, Unit> = lambda1
}
