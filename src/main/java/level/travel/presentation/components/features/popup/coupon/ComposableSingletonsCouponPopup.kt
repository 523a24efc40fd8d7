package level.travel.presentation.components.features.popup.coupon

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Calendar
import java.util.Date

import level.travel.R
import level.travel.model.dto.popup.CouponDto
import level.travel.model.exceptions.CouponExpiredException

/**
 * Holds composable lambdas as single shared values, so each call reuses the same lambda instance
 * instead of building a new one. Two of them are button labels with a RowScope receiver. The third
 * is a preview that stacks a coupon popup above a coupon error popup.
 */
object ComposableSingletonsCouponPopup {
    /**
     * The RowScope receiver lets this lambda fill a Row-scoped content slot directly. The other
     * label has the same styling, so a change to one usually needs the same change in the other.
     */
    val greatActionText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.coupon_continue_great_action),
            Modifier.padding(vertical = 4.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.W600,
            lineHeight = 18.sp
        )
    }

    val understandableActionText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.coupon_continue_understandable_action),
            Modifier.padding(vertical = 4.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.W600,
            lineHeight = 18.sp
        )
    }

    val couponPopupPreview: @Composable () -> Unit = {
        Column {
            // Calendar months start at zero, so the middle argument is one less than the usual
            // month number. set leaves the hour, minute and second at the current values.
            val time = Calendar.getInstance().run {
                set(2022, 7, 1)
                // Inside run this is the Calendar's own getTime, which turns the set calendar into
                // a Date.
                time
            }
            CouponPopup("Скидка 15 000 ₽ на туры в Турцию с промокодом", "Скидка автоматически применится при покупке тура в Турцию.\n" + "Условия акции: В случае покупки товара в магазине или заказе через интернет с доставкой до отделения почты или пункта выдачив городах присутствия отделений «Почты России»", "KEBABNONSTOP21", time, {}, {})
            // Shows the error popup for an expired-coupon exception built from a CouponDto, with a
            // no-op callback.
            CouponErrorPopup(CouponExpiredException(CouponDto(0L, "", "", "", Date(), Date(), true, 0)), {})
        }
    }
}
