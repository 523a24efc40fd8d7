/*
 * Keeps one composable lambda that draws OrderChangingMenu with a fixed free-cancellation state, a
 * navigation controller and two empty callbacks, so the menu can be shown without real order data.
 */
package level.travel.presentation.components.features.order.changing

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.compose.rememberNavController
import level.travel.R
import level.travel.presentation.components.features.order.changing.cancellation.OrderCancellationViewState

// Sample content showing the order changing menu with a free cancellation notice.
object ComposableSingletonsOrderChangingMenuKt {

    /**
     * rememberNavController only works during composition, so it is called inside the lambda
     * rather than when the object is initialised.
     */
    val previewContent: @Composable () -> Unit = {
        OrderChangingMenu(
            OrderCancellationViewState(
                "При отмене сегодня для вашего тура доступна бесплатная отмена бронирования с полным возвратом",
                "",
                FontWeight.Normal,
                R.color.color_text_hint,
                null,
                null,
                false
            ),
            rememberNavController(),
            {},
            {}
        )
    }
}
