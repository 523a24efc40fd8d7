package level.travel.checkout

import androidx.databinding.DataBindingUtil
import api.PackageApi
import api.SearchApi
import app.binding.CheckoutBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import level.travel.GsonJsonConverter
import level.travel.R
import level.travel.business_logic.facade.hotel.HotelPackageFacade
import level.travel.business_logic.service.hotel_package.HotelPackageNetworkService
import level.travel.network.NetworkModule
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.partOf
import level.travel.start.StartDriver
import navigation.FragmentNavigator
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * Checkout (job 13) from the app's start: a package of hotel 101 from the API stand-in opens on the
 * search tab as FragmentNavigator.openCheckout opens it and shows the hotel step first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CheckoutScreenTest {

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

    /** The package the stand-in's search gives hotel 101's week from Moscow in forty days. */
    private fun packageId(): Int {
        val date = LocalDate.now().plusDays(40).format(DateTimeFormatter.BASIC_ISO_DATE)
        val module = NetworkModule()
        val source = module.provideDebugLevelTravelSource(module.provideRequestParams(GsonJsonConverter()))
        return HotelPackageFacade(HotelPackageNetworkService(source.createService(SearchApi::class), source.createService(PackageApi::class), partOf()))
            .packageDetails("101.1011.AI.1.$date.7.1.1.", "").blockingGet().packageId
    }

    @Test
    fun aPackageOpensOnItsHotelStep() {
        val main = StartDriver.launchApp()
        val tab = StartDriver.openTab(main, R.id.navigation_search_tour)
        FragmentNavigator(tab, true).openCheckout(packageId())
        val opened = { tab.childFragmentManager.fragments.filterIsInstance<CheckoutFragment>().singleOrNull() }
        assertTrue(StartDriver.idleUntil { opened()?.view != null })
        val pager = DataBindingUtil.getBinding<CheckoutBinding>(opened()!!.requireView())!!.pager
        assertEquals(4, pager.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)

        val shown = { StartDriver.visibleText(main.window.decorView) }
        assertTrue("hotel step: ${shown()}", StartDriver.idleUntil { shown().any { "Kemer Pine Resort" in it } })
        StartDriver.dump("checkout_hotel", main)
    }
}
