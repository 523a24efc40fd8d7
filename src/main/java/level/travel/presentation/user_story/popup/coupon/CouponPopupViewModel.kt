/*
 * Drives the coupon popup. A ReceiveCoupon event fetches one coupon by id, and a CouponReceived
 * event supplies one directly. Either coupon is checked for expiry and start date, and the state
 * moves from Loading to ShowCoupon or Failed. Fetch failures also end in Failed. Copy requests
 * become a CopyPin effect, and ScreenShown sets a flag so that a later Dismiss sends no cancel
 * analytics.
 */
package level.travel.presentation.user_story.popup.coupon

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException
import level.travel.TravelLogger
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.popup.coupon.CouponFetcher
import level.travel.model.dto.popup.CouponDto
import level.travel.model.exceptions.CouponExpiredException
import level.travel.model.exceptions.CouponNotFoundException
import level.travel.model.exceptions.CouponNotStartedWorkingException
import level.travel.model.exceptions.isExpired
import level.travel.model.exceptions.isNotStartedWorking
import level.travel.presentation.components.view_model.BaseViewModel

/**
 * ViewModel попапа купона.
 *
 * Получает купон по id; если он найден и действует, показывает [CouponPopupState.ShowCoupon],
 * иначе переходит в [CouponPopupState.Failed].
 */
class CouponPopupViewModel(
    private val receiveCoupon: CouponFetcher,
    private val logEvent: EventLogger,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<CouponPopupEvent, CouponPopupState, CouponPopupEffect>() {
    /** Попап отмечен как просмотренный — чтобы аналитика не отправлялась при его закрытии. */
    private var shown = false

    override fun createInitialState(): CouponPopupState = CouponPopupState.Loading

    override fun handleEvent(event: CouponPopupEvent) {
        when (event) {
            is CouponPopupEvent.ReceiveCoupon -> {
                receiveCoupon(event.id)
            }
            is CouponPopupEvent.CouponReceived -> {
                showCoupon(event.coupon)
            }

            CouponPopupEvent.ScreenShown -> {
                markShown()
            }
            is CouponPopupEvent.CopyCoupon -> {
                copyCoupon(event.pin)
            }
            //  dismissal analytics
            CouponPopupEvent.Dismiss -> {
                logDismissal()
            }
        }
    }

    private fun copyCoupon(pin: String) {
        // The copy analytics is sent inside the effect builder, right before the CopyPin effect is
        // returned.
        setEffect {
            logEvent.logEvents(AnalyticsEventFactory.trackPromocodePopupCopied())
            CouponPopupEffect.CopyPin(pin)
        }
    }

    /** Помечает попап как просмотренный, чтобы при закрытии не отправлялась аналитика отказа. */
    private fun markShown() {
        shown = true
        logEvent.logEvents(AnalyticsEventFactory.trackPromocodePopupGreatClicked())
    }

    /** Аналитика закрытия попапа, если он не был отмечен как просмотренный. */
    private fun logDismissal() {
        if (!shown) logEvent.logEvents(AnalyticsEventFactory.trackPromocodePopupCancel())
    }

    /**
     * In this body, receiveCoupon names the fetcher property, while the call in handleEvent
     * resolves to this function. Each call launches a separate job in viewModelScope, so repeated
     * requests race and the last to finish sets the state.
     */
    private fun receiveCoupon(id: Long): Job =
        viewModelScope.launch {
            val result = receiveCoupon.fetchCoupons(listOf(id))

            if (result.isSuccess) {
                // A success with a null or empty list counts as not found: the state becomes
                // Failed(CouponNotFoundException) and the invalid-coupon analytics is sent.
                val coupon = result.getOrNull()?.firstOrNull()
                if (coupon != null) {
                    showCoupon(coupon)
                } else {
                    updateState { CouponPopupState.Failed(CouponNotFoundException) }
                    logEvent.logEvents(AnalyticsEventFactory.trackPromocodePopupInvalid())
                }
            }

            result.exceptionOrNull()?.let { exception ->
                if (exception !is IOException) {
                    TravelLogger.recordException(exception, "Failed to receive coupon: $id")
                    logEvent.logEvents(AnalyticsEventFactory.trackPromocodePopupError(id, exception))
                }
                updateState { CouponPopupState.Failed(exception) }
            }
        }

    private fun showCoupon(coupon: CouponDto) {
        // The view analytics is sent for every coupon, including ones that then become Failed.
        logEvent.logEvents(AnalyticsEventFactory.trackPromocodePopupView())
        updateState {
            // Expiry is checked first, so a coupon that is both expired and not yet started yields
            // CouponExpiredException.
            when {
                coupon.isExpired -> {
                    CouponPopupState.Failed(CouponExpiredException(coupon))
                }
                coupon.isNotStartedWorking -> {
                    CouponPopupState.Failed(CouponNotStartedWorkingException(coupon))
                }
                else -> {
                    CouponPopupState.ShowCoupon(coupon)
                }
            }
        }
    }
}
