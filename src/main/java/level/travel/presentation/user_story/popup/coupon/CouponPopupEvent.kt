/*
 * Lists the inputs the coupon popup view model handles: user copy and close actions, the shown
 * signal, and coupons either requested by id or already fetched.
 */
package level.travel.presentation.user_story.popup.coupon

import level.travel.model.dto.popup.CouponDto
import level.travel.presentation.components.view_model.NavigationAction

sealed class CouponPopupEvent : NavigationAction {
    class CopyCoupon(val pin: String) : CouponPopupEvent()

    /** Попап закрыт — для аналитики. */
    object Dismiss : CouponPopupEvent()

    /** Попап отмечен как просмотренный — для аналитики. */
    object ScreenShown : CouponPopupEvent()

    class ReceiveCoupon(val id: Long) : CouponPopupEvent()
    /**
     * Skips the fetch, but the coupon still goes through the expiry and start-date checks.
     */
    class CouponReceived(val coupon: CouponDto) : CouponPopupEvent()
}
