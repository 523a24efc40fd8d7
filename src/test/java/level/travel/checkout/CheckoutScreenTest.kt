package level.travel.checkout

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.CheckoutTouristDocumentsBinding6
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import api.PackageApi
import api.SearchApi
import app.binding.CheckoutBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import level.travel.GsonJsonConverter
import level.travel.R
import level.travel.account.AccountStack
import level.travel.account.AccountUser
import level.travel.business_logic.facade.hotel.HotelPackageFacade
import level.travel.business_logic.service.hotel_package.HotelPackageNetworkService
import level.travel.network.NetworkModule
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutFragment
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutViewModel
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.partOf
import level.travel.start.StartDriver
import navigation.FragmentNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Checkout from the app's start: a signed-in client with an earlier order opens a package of
 * hotel 101 from the API stand-in on the search tab as FragmentNavigator.openCheckout opens it, sees
 * the hotel step with its flights and books them, which opens the tourists step, with the flight
 * filters' bar over its three flight pairs (an airline ticked there and its flights shown); the buyer's form,
 * filled with the client's phone, refuses it without its "+" and, as the client's, opens the tourist's documents, filled from the
 * client's saved tourist and checked by the server. The last tourist checked opens the services
 * step with the pre-built order; going on to payment, the operator's raised price asks with its
 * dialog, and buying on pre-books the package at the new price; paying by card creates the order on
 * the server with the prebook's booking and opens its payment. A package gone to the archive shows
 * the archive alert.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CheckoutScreenTest {

    // The API stand-in on loopback, with a client signed up (and stored locally) through the app's registration
    private lateinit var account: AccountStack

    private lateinit var token: String

    @Before
    fun signUp() {
        account = AccountStack()
        token = account.signUp()
        pastOrder(token)
    }

    @After
    fun close() = account.close()

    private fun views(root: View): Sequence<View> =
        sequenceOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** Clicks the shown Compose node (or its clickable parent) whose text matches [label]. */
    private fun clickCompose(root: View, label: Regex): Boolean {
        for (owner in views(root).filter { it.isShown }.filterIsInstance<ViewRootForTest>()) {
            val node = owner.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { label.matches(it.text) } == true } ?: continue
            val button = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: continue
            button.config[SemanticsActions.OnClick].action!!.invoke()
            return true
        }
        return false
    }

    private fun call(path: String, body: String? = null) = OkHttpClient().newCall(Request.Builder().url(account.server.baseUrl() + path)
        .method(if (body == null) "GET" else "POST", body?.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }

    /** The client's orders on the stand-in. */
    private fun orders() = JsonParser.parseString(call("client/orders?auth_token=$token")).asJsonObject.getAsJsonArray("orders").size()

    /** An earlier order of the client's: the app offers its tourist as a saved tourist. */
    private fun pastOrder(token: String) {
        val date = LocalDate.now().plusDays(40).format(DateTimeFormatter.BASIC_ISO_DATE)
        val pkg = JsonParser.parseString(call("packages/package_details?tour_id=101.1011.AI.1.$date.7.213.1.")).asJsonObject.getAsJsonObject("package")
        call("orders/create?auth_token=$token", """{"package_id":${pkg["id"]},"client":{"email":"anna@example.com","phone":"+79991234567"},"tourists":[
            {"name":"IVAN","surname":"PETROV","gender":"M","birthday":"01.01.1990","passport_number":"751234567","passport_expires_on":"01.01.2035","nationality_id":225}]}""")
    }

    /** The shown view whose text is [text], clicked through its clickable parent. */
    private fun clickView(root: View, text: String): Boolean =
        views(root).firstOrNull { it.isShown && (it as? android.widget.TextView)?.text?.toString() == text }
            ?.let { v -> generateSequence(v) { it.parent as? View }.first { it.isClickable }.performClick() } ?: false

    /** Replaces the text of the shown Compose text field that holds [old]. */
    private fun setCompose(root: View, old: String, new: String) {
        val node = views(root).filter { it.isShown }.filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == old && it.config.getOrNull(SemanticsActions.SetText) != null }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(new))
        StartDriver.idleUntil(300)
    }

    /** The package the stand-in's search gives hotel 101's (or [tour]'s hotel, room, meal and operator's) week from Moscow in forty days. */
    private fun packageId(tour: String = "101.1011.AI.1"): Int {
        val date = LocalDate.now().plusDays(40).format(DateTimeFormatter.BASIC_ISO_DATE)
        val module = NetworkModule()
        val source = module.provideDebugLevelTravelSource(module.provideRequestParams(GsonJsonConverter()))
        return HotelPackageFacade(HotelPackageNetworkService(source.createService(SearchApi::class), source.createService(PackageApi::class), partOf()))
            .packageDetails("$tour.$date.7.213.1.", "").blockingGet().packageId
    }

    @Test
    fun aPackageIsBookedFromItsHotelStepAndTheBuyerIsChecked() {
        val main = StartDriver.launchApp()
        val tab = StartDriver.openTab(main, R.id.navigation_search_tour)
        FragmentNavigator(tab, true).openCheckout(packageId("101.1011.AI.2"))
        val opened = { tab.childFragmentManager.fragments.filterIsInstance<CheckoutFragment>().singleOrNull() }
        assertTrue(StartDriver.idleUntil { opened()?.view != null })
        val pager = DataBindingUtil.getBinding<CheckoutBinding>(opened()!!.requireView())!!.pager
        assertEquals(4, pager.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)

        val shown = { StartDriver.visibleText(main.window.decorView) }
        assertTrue("hotel step: ${shown()}", StartDriver.idleUntil { shown().any { "Kemer Pine Resort" in it } })
        // Loaded and online: the checkout's no-connection line stays hidden
        assertTrue("online: ${shown()}", StartDriver.idleUntil(2_000) { "Нет подключения к интернету" in shown() }.not())

        // The flights' card lower down the hotel step: booking with them opens the tourists step
        val hotelStep = opened()!!.childFragmentManager.fragments.first { it.javaClass.simpleName == "CheckoutHotelFragment" }
        val list = views(hotelStep.requireView()).filterIsInstance<RecyclerView>().maxBy { it.adapter?.itemCount ?: 0 }
        val book = Regex("Бронировать .*рейс.*")
        var row = 0
        assertTrue("flights: ${shown()}", StartDriver.idleUntil {
            clickCompose(list, book) || false.also { list.scrollToPosition(row++ % list.adapter!!.itemCount) }
        })
        StartDriver.dump("checkout_hotel", main)
        assertTrue(StartDriver.idleUntil { pager.currentItem == 1 })
        StartDriver.idleUntil(3_000)
        StartDriver.dump("checkout_tourists", main)
        // Hotel 101 flies three flight pairs: the flight filters' bar shows and opens the filters, where an airline is ticked
        assertTrue("filters bar: ${shown()}", StartDriver.idleUntil { "Фильтры рейсов" in shown() })
        assertTrue(clickView(main.window.decorView, "Фильтры рейсов"))
        val filters = { opened()!!.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "FlightFiltersFragment" }?.view }
        assertTrue("filters: ${shown()}", StartDriver.idleUntil { filters()?.let { "Авиакомпания туда" in StartDriver.visibleText(it) } == true })
        assertTrue(clickCompose(filters()!!, Regex("Aurora Air\\n[\\s\\S]*")))
        assertTrue("ticked: ${shown()}", StartDriver.idleUntil { StartDriver.visibleText(filters()!!).any { "Сбросить фильтры" in it } })
        assertTrue("shown: ${shown()}", StartDriver.idleUntil { clickCompose(filters()!!, Regex("Показать \\d+ .*")) })
        assertTrue("filters closed: ${shown()}", StartDriver.idleUntil { filters() == null && pager.currentItem == 1 })
        val touristStep = opened()!!.childFragmentManager.fragments.first { it.javaClass.simpleName == "CheckoutTouristFragment" }
        val tourists = views(touristStep.requireView()).filterIsInstance<RecyclerView>().first()
        val touristText = { StartDriver.visibleText(touristStep.requireView()) }
        // The buyer, filled from the signed-in client (the phone in its international form): a phone without its
        // "+" is refused, the client's own goes on
        setCompose(tourists, "+79991234567", "79991234567")
        assertTrue(clickCompose(tourists, Regex("Войти")))
        StartDriver.idleUntil(1_000)
        assertTrue("buyer: ${touristText()}", "Данные туристов" !in touristText())
        // the refusal told under the field, its title shown once above it
        assertTrue("buyer: ${touristText()}", "Неверный номер телефона" in touristText() && touristText().count { it == "ТЕЛЕФОН" } == 1)
        setCompose(tourists, "79991234567", "+79991234567")
        assertTrue(clickCompose(tourists, Regex("Войти")))
        assertTrue("tourists: ${touristText()}", StartDriver.idleUntil { "Данные туристов" in touristText() })
        // The tourist is picked from the client's saved tourists (from the earlier order) and saved;
        // the server checks the tourist and the form shows it filled
        val form = { views(touristStep.requireView()).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? CheckoutTouristDocumentsBinding6 } }
        assertTrue("saved tourists: ${touristText()}", StartDriver.idleUntil { form().passport.pickTouristButton.isShown })
        form().passport.pickTouristButton.performClick()
        assertTrue("picker: ${shown()}", StartDriver.idleUntil { StartDriver.findText(main, "IVAN PETROV") != null })
        assertTrue(clickView(main.window.decorView, "IVAN PETROV"))
        StartDriver.idleUntil(1_000)
        form().saveButton.performClick()
        // The last tourist checked, the services step opens with the order the booking pre-builds
        assertTrue("services: ${shown()}", StartDriver.idleUntil { pager.currentItem == 2 })
        StartDriver.dump("checkout_tourist_saved", main)
        val servicesStep = opened()!!.childFragmentManager.fragments.first { it.javaClass.simpleName == "CheckoutServicesFragment" }
        val services = views(servicesStep.requireView()).filterIsInstance<RecyclerView>().first()
        val servicesText = { StartDriver.visibleText(servicesStep.requireView()) }
        assertTrue("order: ${servicesText()}", StartDriver.idleUntil {
            services.scrollToPosition(services.adapter!!.itemCount - 1); "Перейти к оплате" in servicesText() })
        StartDriver.dump("checkout_services", main)
        views(servicesStep.requireView()).filterIsInstance<android.widget.CheckBox>().firstOrNull { it.isShown && !it.isChecked }?.performClick()
        assertTrue(clickView(servicesStep.requireView(), "Перейти к оплате"))
        // Operator 2 has raised the price since the search (the stand-in's data): the price dialog asks, and buying goes on
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { StartDriver.visibleText(it.window!!.decorView) }.orEmpty() }
        assertTrue("price dialog: ${dialog()}", StartDriver.idleUntil { dialog().containsAll(listOf("Цена выросла", "Старая цена", "Новая цена")) })
        assertEquals(2, pager.currentItem)
        AccountUser.tapInDialog("Купить")
        // The payment step: the card typed in, paying creates the order on the server and opens its payment
        assertTrue("payment: ${shown()}", StartDriver.idleUntil { pager.currentItem == 3 })
        val paymentStep = opened()!!.childFragmentManager.fragments.first { it.javaClass.simpleName == "CheckoutPaymentFragment" }
        val fields = { views(paymentStep.requireView()).filter { it.isShown }.filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }.filter { it.config.getOrNull(SemanticsActions.SetText) != null }.toList() }
        assertTrue("card: ${shown()}", StartDriver.idleUntil { fields().size == 3 })
        // The card's number field takes the focus half a second after the form shows
        StartDriver.idleUntil(1_000)
        StartDriver.dump("checkout_payment", main)
        listOf("4111111111111111", "1230", "123").forEachIndexed { i, text ->
            fields()[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            StartDriver.idleUntil(300)
        }
        assertEquals(1, orders())
        assertTrue(clickCompose(paymentStep.requireView(), Regex("Оплатить.*")))
        assertTrue("order created: ${shown()}", StartDriver.idleUntil { orders() == 2 })
        // Bought at the new price, the package was pre-booked at it: the order names the prebook's booking
        val made = JsonParser.parseString(call("client/orders?auth_token=$token")).asJsonObject.getAsJsonArray("orders")[0].asJsonObject
        assertTrue("booking: $made", made["booking_id"]?.asString?.startsWith("B") == true)
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        assertTrue("payment host: ${shown()}", StartDriver.idleUntil { all(main.supportFragmentManager).any { it.javaClass.simpleName == "PaymentFragment2" } })
        StartDriver.dump("checkout_paid", main)
        // Payment takes the checkout's place (MelroNixHostRouter.openPayment clears the tab to its root): back leads to the search form
        assertTrue("back: ${shown()}", StartDriver.idleUntil {
            all(main.supportFragmentManager).none { it.javaClass.simpleName == "PaymentFragment2" } && opened() == null && "Выбрать тур" in shown() || false.also {
                for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) main.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
                StartDriver.idleUntil(1_000) } })
    }

    @Test
    fun anArchivedPackageShowsTheArchiveAlert() {
        val main = StartDriver.launchApp()
        val tab = StartDriver.openTab(main, R.id.navigation_search_tour)
        // Operator 3's tours of hotel 103 went to the archive yesterday (the stand-in's data)
        FragmentNavigator(tab, true).openCheckout(packageId("103.1031.UAI.3"))
        val shown = { StartDriver.visibleText(main.window.decorView) }
        assertTrue("archived: ${shown()}", StartDriver.idleUntil(20_000) { shown().containsAll(listOf("Тур в архиве", "Другие предложения")) })
        StartDriver.dump("checkout_archived", main)
        // Once actualized, the archived package's hotel step offers no flight to book
        val checkout = tab.childFragmentManager.fragments.filterIsInstance<CheckoutFragment>().single()
        assertTrue(StartDriver.idleUntil(20_000) { ViewModelProvider(checkout)[CheckoutViewModel::class.java].isSimilarLoaded })
        val hotelStep = checkout.childFragmentManager.fragments.first { it.javaClass.simpleName == "CheckoutHotelFragment" }
        val list = views(hotelStep.requireView()).filterIsInstance<RecyclerView>().maxBy { it.adapter?.itemCount ?: 0 }
        val rows = (0 until list.adapter!!.itemCount).flatMap { list.scrollToPosition(it); StartDriver.idleUntil(200); StartDriver.visibleText(list) }
        assertTrue("flights: $rows", rows.none { it.startsWith("Бронировать") })
    }

    @Test
    fun aRottenPackageShowsSimilarPackagesAndOneOpensItsCheckout() {
        val main = StartDriver.launchApp()
        val tab = StartDriver.openTab(main, R.id.navigation_search_tour)
        // Operator 3 no longer holds hotel 102's tours (the stand-in's data): the actualized package is rotten
        FragmentNavigator(tab, true).openCheckout(packageId("102.1021.BB.3"))
        val opened = { tab.childFragmentManager.fragments.filterIsInstance<CheckoutFragment>().singleOrNull() }
        val shown = { StartDriver.visibleText(main.window.decorView) }
        assertTrue(StartDriver.idleUntil { opened()?.view != null })
        val similar = DataBindingUtil.getBinding<CheckoutBinding>(opened()!!.requireView())!!.similarPackageView.root
        assertTrue("similar: ${shown()}", StartDriver.idleUntil(20_000) { StartDriver.visibleText(similar).containsAll(listOf("Предложения устарели", "Standard")) })
        StartDriver.dump("checkout_rotten", main)
        // The same room from the other operator opens its own checkout
        assertTrue(clickView(similar, "Standard"))
        assertTrue("similar opened: ${shown()}", StartDriver.idleUntil(20_000) {
            "Предложения устарели" !in shown() && shown().any { "Alanya Sun Beach" in it } && opened()?.view != null })
    }
}
