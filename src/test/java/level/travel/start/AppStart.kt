package level.travel.start

import com.google.android.material.bottomnavigation.BottomNavigationView
import level.travel.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.api.ApiServer

/**
 * The start: `mvn -q test -Dtest=AppStart`. LevelTravelApp comes from the manifest, the splash
 * loads its data from the API stand-in and opens the main screen; the main screen and each tab
 * print their visible text and are written to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppStart {

    companion object {
        private lateinit var api: ApiServer

        @JvmStatic
        @BeforeClass
        fun startApi() {
            api = StartDriver.startApi()
            println("API stand-in: ${api.baseUrl()}")
        }

        @JvmStatic
        @AfterClass
        fun stopApi() {
            if (::api.isInitialized) api.stop()
        }
    }

    @Test
    fun start() {
        val main = StartDriver.launchApp { StartDriver.dump("01-splash", it) }
        StartDriver.dump("02-main", main)
        val navigation = main.findViewById<BottomNavigationView>(R.id.navigation)
        assertEquals(4, navigation.menu.size())
        listOf(
            R.id.navigation_search_tour to "03-tab-search",
            R.id.navigation_orders to "04-tab-orders",
            R.id.navigation_contacts to "05-tab-contacts",
            R.id.navigation_wish_list to "06-tab-wishlist",
        ).forEach { (id, name) ->
            val tab = StartDriver.openTab(main, id)
            StartDriver.dump(name, main)
            assertTrue("$name shows", tab.isVisible)
        }
    }
}
