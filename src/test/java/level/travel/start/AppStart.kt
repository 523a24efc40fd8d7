package level.travel.start

import com.google.android.material.bottomnavigation.BottomNavigationView
import level.travel.R
import org.junit.AfterClass
import org.junit.Assume
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.api.ApiServer

/**
 * The start: `mvn -o -q test -Dtest=AppStart -Dstart=true`. LevelTravelApp comes from the manifest,
 * the splash loads its data from the API stand-in and opens the main screen; each screen and tab
 * prints its visible text and is written to target/screens/. Skipped without -Dstart=true.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppStart {

    companion object {
        private var api: ApiServer? = null

        @JvmStatic
        @BeforeClass
        fun startApi() {
            Assume.assumeTrue("run with -Dstart=true", System.getProperty("start") == "true")
            api = StartDriver.startApi()
            println("API stand-in: ${api!!.baseUrl()}")
        }

        @JvmStatic
        @AfterClass
        fun stopApi() {
            api?.stop()
        }
    }

    @Test
    fun start() {
        val splash = StartDriver.launch(StartDriver.SPLASH)
        StartDriver.dump("01-splash", splash)
        val next = StartDriver.awaitStarted(StartDriver.MAIN)
            ?: error("the splash did not open ${StartDriver.MAIN}")
        val main = StartDriver.launch(StartDriver.MAIN, next)
        StartDriver.idleUntil(3_000)
        StartDriver.dump("02-main", main)
        val navigation = main.findViewById<BottomNavigationView>(R.id.navigation)
        listOf(
            R.id.navigation_search_tour to "03-tab-search",
            R.id.navigation_orders to "04-tab-orders",
            R.id.navigation_contacts to "05-tab-contacts",
            R.id.navigation_wish_list to "06-tab-wishlist",
        ).forEach { (id, name) ->
            navigation.selectedItemId = id
            StartDriver.idleUntil(3_000)
            StartDriver.dump(name, main)
        }
    }
}
