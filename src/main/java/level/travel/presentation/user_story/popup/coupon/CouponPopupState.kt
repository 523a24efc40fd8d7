/*
 * Holds the popup's screen states: loading until a coupon arrives, then either the coupon or the
 * error that blocked it.
 */
package level.travel.presentation.user_story.popup.coupon

import level.travel.model.dto.popup.CouponDto
import level.travel.presentation.components.view_model.NavigationMarker

sealed class CouponPopupState : NavigationMarker {
    /** Начальное состояние: купон ещё не получен. */
    object Loading : CouponPopupState()

    class ShowCoupon(val coupon: CouponDto) : CouponPopupState()

    /**
     * Carries I/O errors, not-found, expired and not-yet-started failures alike.
     */
    class Failed(val throwable: Throwable) : CouponPopupState()
}
