/*
 * Backs the price alert subscription page. The initial state comes from the page url saved in the
 * arguments. Navigation events from the page become router calls, and some of them also log
 * analytics.
 */
package level.travel.presentation.user_story.price_alert.modules.frame

import androidx.lifecycle.SavedStateHandle
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.presentation.components.view_model.BaseViewModel

/**
 * The price alert subscription page. The state is the subscription being shown ([PriceAlertAction.Save]
 * with the page url from the arguments) or [PriceAlertAction.Dismiss] once the user has left it.
 */
class PriceAlertFrameViewModel(
    private val router: PriceAlertRouter,
    private val logEvent: EventLogger,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<NavigationEffect, PriceAlertAction, Nothing>() {

    /**
     * Without a URL argument the state starts as Dismiss and no frame view is logged; with one,
     * the view event is logged each time the initial state is built.
     */
    override fun createInitialState(): PriceAlertAction =
        savedStateHandle.get<String>(PriceAlertFrameFragment.URL)
            ?.let { url ->
                logEvent.logEvents(AnalyticsEventFactory.trackPriceAlertFrame())
                PriceAlertAction.Save(title = null, departureDate = null, minPrice = null, maxPrice = null, url = url)
            }
            ?: PriceAlertAction.Dismiss

    override fun handleEvent(event: NavigationEffect) {
        when (event) {
            NavigationEffect.Back -> {
                // The state becomes Dismiss before the router leaves, so anything observing it
                // sees the page closed first.
                updateState { PriceAlertAction.Dismiss }
                router.goBack()
            }
            is NavigationEffect.OpenUrl -> {
                // Only OpenUrl logs a click event; OpenDeepLink opens its link the same way but
                // logs nothing.
                logEvent.logEvents(AnalyticsEventFactory.trackPriceAlertClickUrl())
                router.openUrl(event.url)
            }
            is NavigationEffect.OpenDeepLink -> router.openUrl(event.url)
        }
    }
}
