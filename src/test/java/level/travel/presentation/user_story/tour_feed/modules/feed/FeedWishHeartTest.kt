package level.travel.presentation.user_story.tour_feed.modules.feed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import level.travel.account.AccountUser
import level.travel.account.OrdersTabTest
import level.travel.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * Wish hearts on the feed's hotel cells from the app's start: a signed-in client's heart on a hotel's
 * cell adds the hotel to their wish list on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FeedWishHeartTest {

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

        /** Taps the heart (the cell's button) of the cell that shows [hotel] under [root]. */
        fun tapHeart(root: View, hotel: String): Boolean {
            fun nodes(v: View): List<SemanticsNode> = when {
                !v.isShown -> emptyList()
                v is ViewRootForTest -> v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                v is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
                else -> emptyList()
            }
            val name = nodes(root).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { hotel in it.text } == true } ?: return false
            var cell: SemanticsNode? = name
            while (cell != null && cell.config.getOrNull(SemanticsActions.OnClick) == null) cell = cell.parent
            fun all(n: SemanticsNode): List<SemanticsNode> = n.children.flatMap { listOf(it) + all(it) }
            val heart = cell?.let(::all)?.firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsActions.OnClick) != null }
            return heart?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true
        }
    }

    @Test
    fun aSignedInClientsHeartOnACellAddsTheHotelToTheirWishList() {
        AccountUser(api.baseUrl()).use { user ->
            val password = user.signUp("feedheart@mail.example", "+79007770202")
            val wishListId = user.call("POST", "client/auth", """{"login":"feedheart@mail.example","password":"$password"}""")
                .substringAfter("\"wishlist_id\":\"").substringBefore('"')
            val main = StartDriver.launchApp()
            OrdersTabTest.signIn(main, "feedheart@mail.example", password)
            val (_, feed) = ResultsStart.feed(main)
            val list = feed.binding.toursList
            // The heart acts 300 ms after its tap, in its cell's composition. The search's next status rebuilds the
            // feed's cells, and a cell rebuilt within that time drops the tap: the heart shows empty again and the
            // user taps it once more.
            val added = (1..3).any { _ ->
                assertTrue("the heart of Belek's cell", StartDriver.idleUntil(10_000) {
                    (0 until list.adapter!!.itemCount).any { i -> list.scrollToPosition(i); StartDriver.idleUntil(50); tapHeart(list, "Belek Golf Palace") }
                })
                StartDriver.idleUntil(10_000) { "\"hotel_id\":103" in user.call("GET", "wishlist/read?id=$wishListId") }
            }
            assertTrue("the wish list: ${user.call("GET", "wishlist/read?id=$wishListId")}", added)
        }
    }
}
