/*
 * Hosts the coupon card in a classic Android view. Callers set coupon and the two callbacks.
 * Because coupon is Compose state, assigning it recomposes the card, and closing the card resets
 * it.
 */
package level.travel.presentation.components.features.coupon

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.model.dto.popup.CouponDto
import level.travel.presentation.util.theme.LevelTravelTheme

class CouponCardView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

	/**
	 * Observable state; while it is null nothing is drawn.
	 */
	var coupon: CouponDto? by mutableStateOf(null)
	var openPopup: (CouponDto) -> Unit = { }
	var clearCouponData: (Long) -> Unit = { }

	@Composable
	override fun Content() {
		LevelTravelTheme {
			val couponModel = coupon ?: return@LevelTravelTheme

			// On close, the coupon id is reported before coupon is nulled, which removes the card
			// on the next recomposition.
			CouponCard(
				title = couponModel.title,
				availableTo = couponModel.availableTo,
				onClick = { openPopup(couponModel) },
				onClose = {
					clearCouponData(couponModel.id)
					coupon = null
				},
			)
		}
	}
}
