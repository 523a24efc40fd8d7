/*
 * Checks the price-alert frame's view model with a router that records each call as a string and a
 * logger that collects events. The page URL is handed in under PriceAlertFrameFragment.URL in a
 * SavedStateHandle; with it the initial state is Save carrying that URL, and without it the state
 * is Dismiss. Navigation effects are fed through setEvent. The test waits for both router calls,
 * then checks their order, the final Dismiss state and the event count.
 */
package level.travel.rest

import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.analytic_objects.Event
import level.travel.model.enums.LinkType
import level.travel.presentation.user_story.price_alert.modules.frame.NavigationEffect
import level.travel.presentation.user_story.price_alert.modules.frame.PriceAlertAction
import level.travel.presentation.user_story.price_alert.modules.frame.PriceAlertFrameFragment
import level.travel.presentation.user_story.price_alert.modules.frame.PriceAlertFrameViewModel
import level.travel.presentation.user_story.price_alert.modules.frame.PriceAlertRouter
import level.travel.presentation.util.extensions.getLinkType
import level.travel.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Price alerts: a subscription link is a PRICE_ALERT link; its page opens in the frame,
 * links followed from it go to the router, and back leaves the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriceAlertTest {

    private val events = mutableListOf<Event>()
    /**
     * Holds opened URLs and "back" in call order, so one list equality checks both what was routed
     * and the order.
     */
    private val routed = mutableListOf<String>()
    private val logger = object : EventLogger {
        override fun logEvents(vararg events: Event, eventProvider: (suspend () -> Event)?) { this@PriceAlertTest.events += events }
    }
    private val router = object : PriceAlertRouter {
        override fun goBack() { routed += "back" }
        override fun openUrl(url: String) { routed += url }
    }

    @Test
    fun subscriptionPageOpensFollowsLinksAndCloses() {
        val link = "https://tours.example/price_alerts_subscription?country=TR"
        // The path price_alerts_subscription is what makes getLinkType classify this Uri as
        // PRICE_ALERT.
        assertEquals(LinkType.PRICE_ALERT, Uri.parse(link).getLinkType())

        // The URL must sit under the key the fragment defines, since that is the key the view
        // model reads the page from.
        val vm = PriceAlertFrameViewModel(router, logger, SavedStateHandle(mapOf(PriceAlertFrameFragment.URL to link)))
        assertEquals(link, (vm.state as PriceAlertAction.Save).url)
        vm.setEvent(NavigationEffect.OpenUrl("https://tours.example/hotels/101"))
        vm.setEvent(NavigationEffect.Back)
        // The router calls may arrive after setEvent returns, so the test idles up to 5 seconds
        // until both are recorded.
        StartDriver.idleUntil(5_000) { routed.size == 2 }
        assertEquals(listOf("https://tours.example/hotels/101", "back"), routed)
        assertTrue(vm.state is PriceAlertAction.Dismiss)
        // Two events in all, across construction and both navigation effects.
        assertEquals(2, events.size)
    }

    @Test
    fun withoutAPageUrlTheFrameIsDismissed() {
        // An empty handle has no URL, so the state is Dismiss from the start and nothing is
        // logged.
        val vm = PriceAlertFrameViewModel(router, logger, SavedStateHandle())
        assertTrue(vm.state is PriceAlertAction.Dismiss)
        assertTrue(events.isEmpty())
    }
}
