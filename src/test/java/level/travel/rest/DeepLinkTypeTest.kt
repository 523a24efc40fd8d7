/*
 * Checks how the getLinkType extension on an Android Uri sorts site links into LinkType values,
 * run under Robolectric so that Uri.parse has a working framework on the JVM. One test walks a
 * table of links and the type each should get; the other checks links that must come out as
 * UNKNOWN.
 */
package level.travel.rest

import android.app.Application
import android.net.Uri
import level.travel.model.enums.LinkType
import level.travel.presentation.util.extensions.getLinkType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Deep links: which screen type each link of the site maps to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkTypeTest {

    /**
     * Parses the string and classifies the result, so each row of the table goes through the same
     * Uri that an incoming link would.
     */
    private fun type(link: String) = Uri.parse(link).getLinkType()

    @Test
    fun sitePathsMapToTheirScreens() {
        val site = "https://tours.example"
        // Some rows differ only in their query: the same hotel path gives HOTEL, but TOUR once
        // mobile_app_room_offers=true is added. Likewise, contacts with reset_password_token gives
        // RESET_PASSWORD. Each link is also the assertion's message, so a failure names its row.
        mapOf(
            "$site/" to LinkType.MAIN,
            "$site/search/Moscow-RU-to-Any-TR-departure-01.06.2025" to LinkType.SEARCH,
            "$site/packages/123" to LinkType.PACKAGE,
            "$site/explore/turkey" to LinkType.EXPLORE,
            "$site/en-us/explore/turkey" to LinkType.EXPLORE,
            "$site/tophotels/turkey" to LinkType.TOP_HOTELS,
            "$site/hotels/42-Sea_Hotel" to LinkType.HOTEL,
            "$site/hotels/42-Sea_Hotel?mobile_app_room_offers=true" to LinkType.TOUR,
            "$site/orders/7/pay/abc?pin=1" to LinkType.ORDER_PAY,
            "$site/orders/7" to LinkType.ORDER,
            "$site/contacts" to LinkType.CONTACTS,
            "$site/client" to LinkType.CLIENT,
            "$site/landing/search?x=1" to LinkType.FAST_LINK,
            "$site/price_alerts_subscription?id=1" to LinkType.PRICE_ALERT,
            "$site/?wish=5" to LinkType.WISH_LIST,
            "$site/?action_type=telegram&action_data=bot" to LinkType.ACTIONS,
            "$site/coupons/new?kind_id=3" to LinkType.COUPON,
            "$site/login/tinkoff" to LinkType.TINKOFF,
            "$site/contacts?reset_password_token=t" to LinkType.RESET_PASSWORD,
        ).forEach { (link, expected) -> assertEquals(link, expected, type(link)) }
    }

    @Test
    fun otherLinksAreUnknown() {
        // A path of the site that none of the rules match falls to UNKNOWN, not MAIN.
        assertEquals(LinkType.UNKNOWN, type("https://tours.example/about"))
        // Links to the company's other sites are not the app's.
        assertEquals(LinkType.UNKNOWN, type("https://promo.shop.example/contacts"))
        // An action link needs both parameters.
        assertEquals(LinkType.UNKNOWN, type("https://tours.example/x?action_type=url"))
    }
}
