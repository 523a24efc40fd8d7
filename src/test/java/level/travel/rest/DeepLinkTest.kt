package level.travel.rest

import android.content.Intent
import android.net.Uri
import app.browser.BrowserFragment
import level.travel.R
import level.travel.model.core.DeepLinkAction
import level.travel.model.enums.LinkProvider
import level.travel.presentation.user_story.deeplink.view.DeepLinkHostFragment
import level.travel.presentation.user_story.price_alert.modules.frame.PriceAlertFrameFragment
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreFragment
import level.travel.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * Deep links (job 27) from the app's start: an app link opens the app through the splash, which
 * passes it on to the main screen; links arriving while the app is open come in as new intents
 * (the main screen is singleTask) or on the LinkActionBus. DeepLinkCheckUseCase parses each,
 * ActivityLinkNavigator opens it in the link host, whose presenter opens the link's screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class DeepLinkTest {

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

    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://tours.example$path"))

    @Test
    fun linksOpenTheirScreens() {
        val main = StartDriver.launchApp(link("/contacts"))
        StartDriver.idleUntil(8_000) { Shell.tab(main) == R.id.navigation_contacts }
        assertEquals(R.id.navigation_contacts, Shell.tab(main))

        Shell.newIntent(main, link("/client"))
        StartDriver.idleUntil(5_000) { Shell.tab(main) == R.id.navigation_orders }
        assertEquals(R.id.navigation_orders, Shell.tab(main))

        // The explore page of a destination opens in the link host (its page comes from explore/show).
        Shell.newIntent(main, link("/explore/Moscow-Turkey"))
        val explore = Shell.opened(main, ExploreFragment::class.java)
        assertTrue(explore?.parentFragment is DeepLinkHostFragment)
        // Price alerts (job 31) open from their link.
        Shell.newIntent(main, link("/price_alerts_subscription?id=1"))
        assertNotNull(Shell.opened(main, PriceAlertFrameFragment::class.java))
        // A link of the site the app has no screen for opens in the in-app browser (job 33).
        Shell.newIntent(main, link("/about"))
        assertNotNull(Shell.opened(main, BrowserFragment::class.java))

        // A link posted while the app is open (as a coupon push does) is routed too.
        Shell.linkBus(main).postAction(DeepLinkAction("https://tours.example/contacts", LinkProvider.NONE))
        StartDriver.idleUntil(5_000) { Shell.tab(main) == R.id.navigation_contacts }
        assertEquals(R.id.navigation_contacts, Shell.tab(main))
        StartDriver.dump("deeplink", main)
    }
}
