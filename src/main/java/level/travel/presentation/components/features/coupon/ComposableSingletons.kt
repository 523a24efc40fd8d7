/*
 * Exposes one composable lambda that draws a coupon card with fixed text and date.
 */
package level.travel.presentation.components.features.coupon

import androidx.compose.runtime.Composable
import java.util.Calendar

internal object ComposableSingletons {
	// Sample coupon card with no-op actions
	internal val couponCardSample: @Composable () -> Unit = {
		CouponCard(
			title = "Скидка 5000 на туры в Турцию!",
			availableTo = with(Calendar.getInstance()) {
				set(2022, 8 - 1, 1)
				time
			},
			onClick = {},
			onClose = {},
		)
	}
}
