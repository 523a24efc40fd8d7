package level.travel.checkout

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckoutBinding
import app.binding.CheckoutTouristDocumentsBinding6
import com.google.gson.JsonParser
import level.travel.R
import paymentmethods.PaymentMethodsView
import io.reactivex.plugins.RxJavaPlugins
import level.travel.account.AccountStack
import level.travel.account.AccountUser
import level.travel.presentation.user_story.auth.view.AuthFragment
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutFragment
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.order_wish.OrderWishFragment
import level.travel.checkout.CheckoutFromStart.bookFlight
import level.travel.checkout.CheckoutFromStart.openFromOffer
import level.travel.checkout.CheckoutFromStart.pager
import level.travel.checkout.CheckoutFromStart.shown
import level.travel.checkout.CheckoutFromStart.step
import level.travel.checkout.CheckoutFromStart.tap
import level.travel.checkout.CheckoutFromStart.typeCompose
import level.travel.checkout.CheckoutFromStart.views
import level.travel.start.StartDriver
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Checkout from a hotel's offer price, as a user comes to it from the app's start, over
 * the API stand-in: both tourists' passports typed into the documents form open the services step,
 * whose order wishes open over the checkout and show there once saved; on the card step, the tour's
 * last room ordered meanwhile, paying finds it sold out (BeginPaymentRottenCheck) and similar packages
 * show. The credit chosen in the services step makes the order to be paid in parts and opens its
 * application. A signed-out user signs in first and books on. The screens lay out natively, so the
 * steps' pager scrolls between pages with their real sizes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutFromOfferTest {

    private lateinit var account: AccountStack

    @Before
    fun start() {
        account = AccountStack()
        // The hotel's requests are zipped: a second failure is undeliverable, and with no RxJava error
        // handler (the app sets none) it would reach the crash handler.
        RxJavaPlugins.setErrorHandler { println("[checkout] undeliverable: $it") }
    }

    @After
    fun close() {
        RxJavaPlugins.reset()
        account.close()
    }

    @Test
    fun bothTouristsPassportsAreTypedCheckedAndOrderWishesChosen() {
        val token = account.signUp()
        val main = StartDriver.launchApp()
        val (_, checkout) = openFromOffer(main)
        bookFlight(main, checkout)
        // The steps' controls (the tourists', each services row, the card's) show where a user taps them
        val blank = mutableSetOf<String>()
        val takeBlank = { blank += StartDriver.blankControls(checkout.requireView()).map { it.substringBefore(" at ") } }
        val pager = pager(checkout)
        assertTrue(StartDriver.idleUntil { pager.currentItem == 1 })
        StartDriver.idleUntil(3_000)
        val touristStep = step(checkout, "CheckoutTouristFragment")
        val list = views(touristStep.requireView()).filterIsInstance<RecyclerView>().first()
        val text = { StartDriver.visibleText(touristStep.requireView()) }
        // The buyer, filled from the signed-in client (its phone in the international form the form takes), goes on
        assertTrue(tap(list, Regex("^Войти$")))
        assertTrue("tourists: ${text()}", StartDriver.idleUntil { "Данные туристов" in text() })

        // The passport form, its fields shown empty
        // The shown tourist's documents form (a checked tourist's folds into a summary)
        val forms = { views(touristStep.requireView()).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? CheckoutTouristDocumentsBinding6 } }
        val form = { forms().firstOrNull { it.passport.firstNameInput.isShown } ?: forms().first() }
        val passport = form().passport
        assertTrue("form: ${text()}", StartDriver.idleUntil { passport.firstNameInput.isShown && passport.editText4.isShown })
        StartDriver.dump("checkout_passport_empty", main)
        takeBlank()
        assertTrue("titles: ${text()}", text().containsAll(listOf("Дата рождения", "Фамилия", "Имя", "Загранпаспорт", "Действует до")))
        assertTrue("no errors yet: ${text()}", text().none { it.startsWith("Укажите") || it.startsWith("Неверн") })

        // Saved empty: the form shows what is missing and stays
        form().saveButton.performClick()
        assertTrue("errors: ${text()}", StartDriver.idleUntil(3_000) {
            text().containsAll(listOf("Укажите дату рождения", "Неверный номер загранпаспорта")) })
        assertTrue(pager.currentItem == 1)
        // A surname in Cyrillic is refused as it is typed
        passport.editText5.setText("ПЕТРОВ")
        assertTrue("latin: ${text()}", StartDriver.idleUntil(2_000) { "Укажите фамилию латиницей" in text() })

        // Typed in full: the errors go and the form shows the values
        typeTourist(form, "PETROV", "IVAN", "751234567")
        assertTrue("typed: ${text()}", StartDriver.idleUntil(2_000) {
            text().none { it.startsWith("Укажите") || it.startsWith("Неверн") } && "01.01.1990" in text() && "01.01.2035" in text() })
        StartDriver.dump("checkout_passport_typed", main)
        takeBlank()
        // The offer is for the search form's two adults: the checked first tourist opens the second's form
        form().saveButton.performClick()
        assertTrue("second: ${text()}", StartDriver.idleUntil { "PETROV IVAN" in text() && form().passport.editText5.text.isEmpty() })
        assertEquals(1, pager.currentItem)
        typeTourist(form, "PETROVA", "ANNA", "751234568")
        form().saveButton.performClick()
        assertTrue("services: ${shown(main)}", StartDriver.idleUntil { pager.currentItem == 2 })

        // Order wishes: the services step's wishes open their screen, where a balcony is asked for
        val services = step(checkout, "CheckoutServicesFragment")
        val servicesList = views(services.requireView()).filterIsInstance<RecyclerView>().first()
        var row = 0
        assertTrue("wishes: ${shown(main)}", StartDriver.idleUntil {
            takeBlank()
            tap(servicesList, Regex("^Изменить пожелания$")) || false.also { servicesList.scrollToPosition(row++ % servicesList.adapter!!.itemCount) } })
        val wishes = { checkout.childFragmentManager.fragments.filterIsInstance<OrderWishFragment>().singleOrNull()?.view }
        assertTrue("wish screen: ${shown(main)}", StartDriver.idleUntil(10_000) { wishes()?.let { "Номер с балконом" in StartDriver.visibleText(it) } == true })
        assertTrue(tap(wishes()!!, Regex("^Номер с балконом$")))
        StartDriver.dump("checkout_order_wishes", main)
        assertTrue(tap(wishes()!!, Regex("^Сохранить пожелания$")))
        // Saved, the wishes close over the services step, which shows the chosen wish
        assertTrue("wish saved: ${shown(main)}", StartDriver.idleUntil(10_000) { wishes() == null && pager.currentItem == 2 && "Номер с балконом" in StartDriver.visibleText(services.requireView()) })

        // On to the card step, the agreement ticked
        val goOn = { views(services.requireView()).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == "Перейти к оплате" } }
        assertTrue("go on: ${shown(main)}", StartDriver.idleUntil { goOn() != null || false.also { servicesList.scrollToPosition(servicesList.adapter!!.itemCount - 1) } })
        takeBlank()
        views(services.requireView()).filterIsInstance<CheckBox>().firstOrNull { it.isShown && !it.isChecked }?.performClick()
        generateSequence(goOn()) { it.parent as? View }.first { it.isClickable }.performClick()
        assertTrue("payment: ${shown(main)}", StartDriver.idleUntil { pager.currentItem == 3 })
        val payment = step(checkout, "CheckoutPaymentFragment").requireView()
        listOf("4111111111111111", "1230", "123").forEachIndexed { i, text -> typeCompose(payment, i, text) }
        takeBlank()
        assertTrue("banner: ${shown(main)}", "ЗАКРЫТЬ" !in shown(main).map { it.uppercase() })
        // Meanwhile the tour's last room is ordered (the stand-in's data: operator 3 holds one room a tour of hotel 101),
        // so paying finds the package sold out and similar packages show
        val pkg = ViewModelProvider(checkout)[CheckoutViewModel::class.java].hotelPackage!!.packageId
        val tourist = { surname: String, number: String -> """{"name":"OLEG","surname":"$surname","gender":"M","birthday":"01.01.1980","passport_number":"$number","passport_expires_on":"01.01.2035","nationality_id":225}""" }
        OkHttpClient().newCall(Request.Builder().url(account.server.baseUrl() + "orders/create?auth_token=$token").post("""{"package_id":$pkg,
            "client":{"email":"other@mail.example","phone":"+79990000000"},"tourists":[${tourist("SIDOROV", "751234570")},${tourist("SIDOROVA", "751234571")}]}"""
            .toRequestBody("application/json".toMediaType())).build()).execute().close()
        assertTrue(tap(payment, Regex("^Оплатить")))
        val similar = DataBindingUtil.getBinding<CheckoutBinding>(checkout.requireView())!!.similarPackageView.root
        assertTrue("sold out: ${shown(main)}", StartDriver.idleUntil(20_000) { "Предложения устарели" in StartDriver.visibleText(similar) })
        assertEquals(emptySet<String>(), blank)
    }

    @Test
    fun aSignedOutUserSignsInFirstAndBooksOn() {
        val password = AccountUser(account.server.baseUrl()).use { it.signUp("out@mail.example", "+79005550101") }
        val main = StartDriver.launchApp()
        val (_, checkout) = openFromOffer(main)
        bookFlight(main, checkout)
        // Nobody signed in: the sign-in screen opens over the checkout
        val auth = { checkout.childFragmentManager.fragments.filterIsInstance<AuthFragment>().singleOrNull()?.view }
        assertTrue("sign-in: ${shown(main)}", StartDriver.idleUntil(10_000) { auth()?.let { "Продолжить" in StartDriver.visibleText(it) } == true })
        assertEquals(0, pager(checkout).currentItem)
        // The e-mail typed and sent on until the password step shows (a tap before the field took the text is lost)
        assertTrue("password: ${shown(main)}", StartDriver.idleUntil(20_000) {
            val view = auth() ?: return@idleUntil false
            "Забыли пароль?" in StartDriver.visibleText(view) ||
                false.also { if ("Продолжить" in StartDriver.visibleText(view)) { typeCompose(view, 0, "out@mail.example"); tap(view, Regex("^Продолжить$")); StartDriver.idleUntil(1_000) } }
        })
        typeCompose(auth()!!, 0, password)
        assertTrue(tap(auth()!!, Regex("^Войти$")))
        // Signed in, the screen closes and the booking goes on to the tourists step with the client as buyer
        assertTrue("back in checkout: ${checkout.childFragmentManager.backStackEntryCount} ${checkout.childFragmentManager.fragments} ${shown(main)}",
            StartDriver.idleUntil { auth() == null && pager(checkout).currentItem == 1 })
        val touristStep = step(checkout, "CheckoutTouristFragment")
        assertTrue("buyer: ${shown(main)}", StartDriver.idleUntil(10_000) { "out@mail.example" in StartDriver.visibleText(touristStep.requireView()) })
        StartDriver.dump("checkout_after_sign_in", main)
    }

    @Test
    fun theCreditChosenInTheServicesStepOpensItsApplication() {
        val token = account.signUp()
        val main = StartDriver.launchApp()
        val (_, checkout) = openFromOffer(main)
        toServicesStep(main, checkout)

        // The services step offers the credit for the tour's price: its radio checks it
        val services = step(checkout, "CheckoutServicesFragment")
        val servicesList = views(services.requireView()).filterIsInstance<RecyclerView>().first()
        val credit = { views(services.requireView()).filterIsInstance<android.widget.RadioButton>().firstOrNull { it.id == R.id.radio_button_dalravel_30 && it.isShown } }
        var row = 0
        assertTrue("credit: ${shown(main)}", StartDriver.idleUntil { credit() != null || false.also { servicesList.scrollToPosition(row++ % servicesList.adapter!!.itemCount) } })
        assertTrue(main.getString(R.string.payment_dalravel_30_amount) in StartDriver.visibleText(services.requireView()))
        credit()!!.performClick()
        assertTrue(credit()!!.isChecked)
        StartDriver.dump("checkout_services_credit", main)
        assertEquals(emptyList<String>(), StartDriver.blankControls(checkout.requireView()))
        // Going on, the order is made to be paid in parts (no card to type) and its payment methods show the credit checked
        val goOn = { views(services.requireView()).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == "Перейти к оплате" } }
        assertTrue("go on: ${shown(main)}", StartDriver.idleUntil { goOn() != null || false.also { servicesList.scrollToPosition(servicesList.adapter!!.itemCount - 1) } })
        views(services.requireView()).filterIsInstance<CheckBox>().firstOrNull { it.isShown && !it.isChecked }?.performClick()
        generateSequence(goOn()) { it.parent as? View }.first { it.isClickable }.performClick()
        val all = { generateSequence(main.supportFragmentManager.fragments) { l -> l.flatMap { it.childFragmentManager.fragments }.takeIf { it.isNotEmpty() } }.flatten() }
        val methods = { all().firstOrNull { it is PaymentMethodsView && it.isVisible }?.view }
        assertTrue("methods: ${shown(main)}", StartDriver.idleUntil(20_000) { methods()?.let { m ->
            views(m).any { it.id == R.id.radio_button_dalravel_30 && it.isShown && (it as android.widget.RadioButton).isChecked } } == true })
        val order = JsonParser.parseString(OkHttpClient().newCall(Request.Builder().url(account.server.baseUrl() + "client/orders?auth_token=$token").build())
            .execute().use { it.body!!.string() }).asJsonObject.getAsJsonArray("orders")[0].asJsonObject
        assertEquals("dalravel", order["payment_option"].asString)
        // Going on opens the credit with the lender and its application form
        val proceed = views(methods()!!).first { it.isShown && (it as? TextView)?.text?.toString() == "Перейти к оплате" }
        generateSequence(proceed) { it.parent as? View }.first { it.isClickable }.performClick()
        assertTrue("credit form: ${shown(main)}", StartDriver.idleUntil { all().any { it.javaClass.simpleName == "DalravelFragment" && it.view != null } && "Личные данные" in shown(main) })
        StartDriver.dump("checkout_credit_form", main)
        assertEquals(emptyList<String>(), StartDriver.blankControls(all().first { it.javaClass.simpleName == "DalravelFragment" }.requireView()))
    }

    @Test
    fun aSavedJoinOrdersWishIsWithdrawn() {
        account.signUp()
        val main = StartDriver.launchApp()
        val (_, checkout) = openFromOffer(main)
        toServicesStep(main, checkout)

        // The join-orders wish: chosen as the first order, applied and saved, the services step lists it
        val services = step(checkout, "CheckoutServicesFragment")
        val servicesList = views(services.requireView()).filterIsInstance<RecyclerView>().first()
        val wishes = { checkout.childFragmentManager.fragments.filterIsInstance<OrderWishFragment>().singleOrNull()?.view }
        val joined = { StartDriver.visibleText(services.requireView()).any { "Объединение заказов" in it } }
        fun node(match: (SemanticsNode) -> Boolean) = views(wishes()!!).filter { it.isShown }.filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.firstOrNull(match)
        fun role(role: Role) = node { it.config.getOrNull(SemanticsProperties.Role) == role }
        fun click(role: Role) = role(role)!!.config[SemanticsActions.OnClick].action!!.invoke()
        val applyEnabled = { node { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Применить" } == true }
            ?.let { SemanticsProperties.Disabled !in it.config } == true }
        fun openJoinOrders() {
            var row = 0
            assertTrue("wishes: ${shown(main)}", StartDriver.idleUntil {
                tap(servicesList, Regex("пожелания$")) || false.also { servicesList.scrollToPosition(row++ % servicesList.adapter!!.itemCount) } })
            assertTrue("wish screen: ${shown(main)}", StartDriver.idleUntil(10_000) { wishes()?.let { tap(it, Regex("^Объединение заказов$")) } == true })
            assertTrue("join page: ${shown(main)}", StartDriver.idleUntil { role(Role.Switch) != null })
        }
        openJoinOrders()
        click(Role.Switch)
        assertTrue(StartDriver.idleUntil { role(Role.RadioButton) != null })
        click(Role.RadioButton)
        assertTrue(StartDriver.idleUntil(3_000) { applyEnabled() })
        assertTrue(tap(wishes()!!, Regex("^Применить$")))
        assertTrue(StartDriver.idleUntil { tap(wishes()!!, Regex("^Сохранить пожелания$")) })
        assertTrue("joined: ${shown(main)}", StartDriver.idleUntil(10_000) { wishes() == null && joined() })

        // Reopened and switched off, the wish is applied and saved away: the services step no longer lists it
        openJoinOrders()
        click(Role.Switch)
        assertTrue("apply enabled: ${shown(main)}", StartDriver.idleUntil(3_000) { applyEnabled() })
        assertTrue(tap(wishes()!!, Regex("^Применить$")))
        assertTrue(StartDriver.idleUntil { tap(wishes()!!, Regex("^Сохранить пожелания$")) })
        assertTrue("withdrawn: ${shown(main)}", StartDriver.idleUntil(10_000) { wishes() == null && !joined() })
    }

    /** Books the flight, signs the buyer in on the tourist step and saves both tourists: the services step opens. */
    private fun toServicesStep(main: AppCompatActivity, checkout: CheckoutFragment) {
        bookFlight(main, checkout)
        val pager = pager(checkout)
        assertTrue(StartDriver.idleUntil { pager.currentItem == 1 })
        val touristStep = step(checkout, "CheckoutTouristFragment")
        val text = { StartDriver.visibleText(touristStep.requireView()) }
        assertTrue("buyer: ${text()}", StartDriver.idleUntil { "+79991234567" in text() })
        assertTrue(tap(views(touristStep.requireView()).filterIsInstance<RecyclerView>().first(), Regex("^Войти$")))
        val forms = { views(touristStep.requireView()).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? CheckoutTouristDocumentsBinding6 } }
        val form = { forms().firstOrNull { it.passport.firstNameInput.isShown } ?: forms().first() }
        assertTrue("tourists: ${text()}", StartDriver.idleUntil { "Данные туристов" in text() && form().passport.editText4.isShown })
        typeTourist(form, "PETROV", "IVAN", "751234567")
        form().saveButton.performClick()
        assertTrue("second: ${text()}", StartDriver.idleUntil { "PETROV IVAN" in text() && form().passport.editText5.text.isEmpty() })
        typeTourist(form, "PETROVA", "ANNA", "751234568")
        form().saveButton.performClick()
        assertTrue("services: ${shown(main)}", StartDriver.idleUntil { pager.currentItem == 2 })
    }

    private fun typeTourist(form: () -> CheckoutTouristDocumentsBinding6, surname: String, name: String, number: String) {
        val passport = form().passport
        type(passport.editText5, surname)
        type(passport.firstNameInput, name)
        type(passport.editText4, "01011990")
        type(passport.editText6, number)
        type(passport.editText7, "01012035")
    }

    private fun type(field: android.widget.EditText, value: String) {
        field.requestFocus()
        field.setText(value)
        StartDriver.idleUntil(300)
    }
}
