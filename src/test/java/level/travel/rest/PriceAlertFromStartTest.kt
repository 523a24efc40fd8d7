package level.travel.rest

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import level.travel.account.AccountUser
import level.travel.presentation.user_story.deeplink.view.DeepLinkAltFragment
import level.travel.presentation.user_story.deeplink.view.DeepLinkHostFragment
import level.travel.presentation.user_story.price_alert.modules.frame.PriceAlertFrameFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment
import level.travel.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * Price alerts from the app's start: a subscription link opens the price-alert frame in
 * the link host; the frame loads the site's subscription page, and a link the page follows opens
 * in the app, under the frame (a hotel's link shows the hotel); back closes the hotel and leaves the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PriceAlertFromStartTest {

    companion object {
        private lateinit var api: ApiServer

        @JvmStatic
        @BeforeClass
        fun startApi() {
            api = StartDriver.startApi()
        }

        @JvmStatic
        @AfterClass
        fun stopApi() = api.stop()
    }

    private fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun theSubscriptionPageOpensFromItsLinkAndFollowsItsLinks() {
        AccountUser.clearDroppedComposeFrames()
        val page = "https://tours.example/price_alerts_subscription?country=TH"
        val main = StartDriver.launchApp(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        val frame = Shell.opened(main, PriceAlertFrameFragment::class.java)
        assertNotNull("the price-alert frame opens", frame)
        assertTrue(frame!!.parentFragment is DeepLinkHostFragment)

        // The frame shows the subscription page.
        var web: WebView? = null
        StartDriver.idleUntil(8_000) { web = frame.view?.let(::webView); web != null }
        assertEquals(page, shadowOf(web!!).lastLoadedUrl)

        // The page has loaded; the user subscribes and the page follows a link: it opens in the app.
        val client = shadowOf(web!!).webViewClient
        client.onPageFinished(web, page)
        assertTrue(client.shouldOverrideUrlLoading(web!!, "https://tours.example/hotels/401-Phuket_Palm_Village"))
        val opened = Shell.opened(main, DeepLinkAltFragment::class.java)
        assertNotNull("the followed link opens in the app", opened)
        assertTrue(opened!!.parentFragment === frame)
        AccountUser.await(main, "Небольшой отель в пальмовой роще у пляжа Карон.")
        StartDriver.dump("price-alert", main)
        // Back closes the hotel and leaves the subscription page.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) main.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        assertTrue(StartDriver.idleUntil(5_000) { Shell.fragments(main.supportFragmentManager).none { it is HotelDetailsFragment } })
        StartDriver.idleUntil(1_000)
        assertTrue("the page stays", frame.isAdded)
    }
}
