/*
 * Defines the one-off effects the coupon popup emits; the only one is copying a PIN.
 */
package level.travel.presentation.user_story.popup.coupon

import level.travel.presentation.components.view_model.NavigationState

sealed class CouponPopupEffect : NavigationState {
    /** Скопировать PIN. */
    class CopyPin(val pin: String) : CouponPopupEffect()
}
