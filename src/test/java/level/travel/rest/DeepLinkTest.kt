package level.travel.rest

import android.content.Intent
import android.net.Uri
import app.binding2.OrderDetailsFragment
import com.google.gson.JsonParser
import level.travel.account.AccountUser
import app.browser.BrowserFragment
import level.travel.R
import level.travel.model.core.DeepLinkAction
import level.travel.model.enums.LinkProvider
import level.travel.presentation.user_story.auth.oauth.TinkoffActivityResultContract
import level.travel.presentation.user_story.deeplink.view.DeepLinkHostFragment
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreFragment
import level.travel.start.StartDriver
import level.travel.presentation.user_story.popup.coupon.CouponPopupFragment
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view.NorreNoFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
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
 * Deep links from the app's start: an app link opens the app through the splash, which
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
        // Top hotels open explore too; a hotel opens its details, or its offers when the link asks for the rooms
        // (the link names no departure: the app's own, Moscow, is searched and the rooms show their offers);
        // a package opens its checkout.
        Shell.newIntent(main, link("/tophotels/Turkey"))
        assertTrue(StartDriver.idleUntil(8_000) { Shell.opened(main, ExploreFragment::class.java, 100).let { it != null && it !== explore } })
        for ((path, screen) in listOf("/hotels/101-Kemer_Pine_Resort" to HotelDetailsFragment::class.java,
                "/hotels/102-Alanya_Sun_Beach?mobile_app_room_offers=true" to NorreNoFragment::class.java, "/packages/5" to CheckoutFragment::class.java)) {
            Shell.newIntent(main, link(path))
            val opened = Shell.opened(main, screen)
            assertTrue(path, opened?.parentFragment is DeepLinkHostFragment)
            if (opened is NorreNoFragment) StartDriver.idleUntil(30_000) { "Standard, 20 м²" in StartDriver.visibleText(opened.requireView()) }
                .let { assertTrue("offers: ${StartDriver.visibleText(opened.requireView())}", it) }
        }
        // An order's link with its pin opens the order for a guest.
        val order = AccountUser(api.baseUrl()).use { user ->
            val password = user.signUp("links@mail.example", "+79008880303")
            val id = user.book("links@mail.example", password)
            val token = JsonParser.parseString(user.call("POST", "client/auth", """{"login":"links@mail.example","password":"$password"}""")).asJsonObject.getAsJsonObject("client")["auth_token"].asString
            JsonParser.parseString(user.call("GET", "client/orders/$id?auth_token=$token")).asJsonObject.getAsJsonObject("order")
        }
        Shell.newIntent(main, link("/orders/${order["id"]}?pin=${order["pin"].asString}"))
        assertNotNull("the order", Shell.opened(main, OrderDetailsFragment::class.java, 10_000))
        // A coupon's link opens the coupon's popup. (It shows an error: the coupon's created_at is read with
        // DateFormats.unpatternedFormat, whose pattern is empty, so no date parses.)
        Shell.newIntent(main, link("/coupons/new?kind_id=1"))
        val coupon = Shell.opened(main, CouponPopupFragment::class.java)
        assertTrue(StartDriver.idleUntil(5_000) { coupon?.dialog?.window?.decorView?.let(StartDriver::visibleText).orEmpty().isNotEmpty() })
        coupon!!.dismiss()
        // A shared wish list is merged into the user's and opens the wish list tab.
        Shell.newIntent(main, link("/?wish=abc"))
        StartDriver.idleUntil(5_000) { Shell.tab(main) == R.id.navigation_wish_list }
        assertEquals(R.id.navigation_wish_list, Shell.tab(main))
        // An action link opens the messenger's app (here Telegram, installed on the phone).
        Shell.installTelegram(main)
        Shell.newIntent(main, link("/?action_type=telegram&action_data=tours_bot"))
        val started = Shell.startedLinks(main)
        assertTrue("$started", "https://telegram.me/tours_bot" in started)
        // A search link of the site opens its results feed.
        val day = LocalDate.now().plusDays(14).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        Shell.newIntent(main, link("/search/Moscow-RU-to-Any-TR-departure-$day?adults=2"))
        val feed = Shell.opened(main, MelroNixFragment::class.java, 10_000)
        assertTrue(feed?.parentFragment is DeepLinkHostFragment)
        // The site's fast link (a landing's search; the site is the stand-in's address here) follows the site's redirect
        // to its search page, which opens its feed too.
        Shell.linkBus(main).postAction(DeepLinkAction("${api.baseUrl()}landing/search?from_city=Moscow&to_country=EG&start_date_primary=$day", LinkProvider.NONE))
        assertTrue(StartDriver.idleUntil(10_000) { Shell.fragments(main.supportFragmentManager).any { it is MelroNixFragment && it.isAdded && it !== feed } })
        AccountUser.await(main, "Египет")
        // The site's main page opens the search tab.
        Shell.newIntent(main, link("/"))
        StartDriver.idleUntil(5_000) { Shell.tab(main) == R.id.navigation_search_tour }
        assertEquals(R.id.navigation_search_tour, Shell.tab(main))
        // Tinkoff ID's return to the app keeps its link for the sign-in that waits for it (nothing in the app reads it
        // yet); it opens no page.
        Shell.newIntent(main, link("/login/tinkoff?code=c1&state=s1"))
        assertTrue(StartDriver.idleUntil(5_000) { TinkoffActivityResultContract.getUriFlow().value.toString() == "https://tours.example/login/tinkoff?code=c1&state=s1" })
        assertTrue(Shell.fragments(main.supportFragmentManager).none { it is BrowserFragment })
        // A link of the site the app has no screen for opens in the in-app browser.
        Shell.newIntent(main, link("/about"))
        assertNotNull(Shell.opened(main, BrowserFragment::class.java))

        // A link posted while the app is open (as a coupon push does) is routed too.
        Shell.linkBus(main).postAction(DeepLinkAction("https://tours.example/contacts", LinkProvider.NONE))
        StartDriver.idleUntil(5_000) { Shell.tab(main) == R.id.navigation_contacts }
        assertEquals(R.id.navigation_contacts, Shell.tab(main))
        StartDriver.dump("deeplink", main)
    }
}
