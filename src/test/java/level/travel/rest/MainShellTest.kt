package level.travel.rest

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import level.travel.LevelTravelApp
import level.travel.R
import level.travel.model.dto.ClientDto
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreFragment
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel
import level.travel.start.StartDriver
import navigation.FragmentNavigator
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
 * The main shell from the app's start: a screen opened in a tab stays on that tab's own
 * back stack across tab switches, and selecting the shown tab again clears it; logging out clears the tab stacks and selects the orders tab;
 * the wish list tab's badge shows the count of wishes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class MainShellTest {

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

    @Test
    fun tabsKeepTheirStacksLogoutClearsThemAndTheBadgeCounts() {
        val main = StartDriver.launchApp()
        val search = StartDriver.openTab(main, R.id.navigation_search_tour)
        // A screen opened in the search tab, as the tab's router opens it.
        FragmentNavigator(search, true).openExplore(Uri.parse("https://tours.example/explore/turkey"))
        assertNotNull(Shell.opened(main, ExploreFragment::class.java))
        val inSearchTab = { search.childFragmentManager.fragments.any { it is ExploreFragment } }

        StartDriver.openTab(main, R.id.navigation_contacts)
        StartDriver.openTab(main, R.id.navigation_search_tour)
        assertTrue("the search tab keeps its screen", inSearchTab())
        // Selecting the shown tab again takes the tab back to its root screen.
        StartDriver.openTab(main, R.id.navigation_search_tour)
        assertTrue("a reselect clears the tab's stack", !inSearchTab())
        FragmentNavigator(search, true).openExplore(Uri.parse("https://tours.example/explore/turkey"))
        assertNotNull(Shell.opened(main, ExploreFragment::class.java))

        val session = (main.application as LevelTravelApp).sessionManager
        session.setClient(ClientDto(id = 7, email = "client@tours.example", authToken = "token-7"))
        StartDriver.idleUntil(1_000)
        session.setClient(null)
        StartDriver.idleUntil(5_000) { Shell.tab(main) == R.id.navigation_orders }
        assertEquals(R.id.navigation_orders, Shell.tab(main))
        assertTrue("logout clears the search tab's stack", !inSearchTab())

        val wishes = ViewModelProvider(main)[WishListViewModel::class.java]
        val badge = main.findViewById<TextView>(R.id.wish_list_badge)
        wishes.countData.value = 3
        StartDriver.idleUntil(500)
        assertEquals("3", badge.text.toString())
        assertEquals(View.VISIBLE, badge.visibility)
        wishes.countData.value = 0
        StartDriver.idleUntil(500)
        assertEquals(View.GONE, badge.visibility)
    }
}
