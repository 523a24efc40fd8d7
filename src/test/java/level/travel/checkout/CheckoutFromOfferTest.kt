package level.travel.checkout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckoutTouristDocumentsBinding6
import io.reactivex.plugins.RxJavaPlugins
import level.travel.account.AccountStack
import level.travel.account.AccountUser
import level.travel.presentation.user_story.auth.view.AuthFragment
import level.travel.checkout.CheckoutFromStart.bookFlight
import level.travel.checkout.CheckoutFromStart.openFromOffer
import level.travel.checkout.CheckoutFromStart.pager
import level.travel.checkout.CheckoutFromStart.setCompose
import level.travel.checkout.CheckoutFromStart.shown
import level.travel.checkout.CheckoutFromStart.step
import level.travel.checkout.CheckoutFromStart.tap
import level.travel.checkout.CheckoutFromStart.typeCompose
import level.travel.checkout.CheckoutFromStart.views
import level.travel.start.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Checkout (job 13) from a hotel's offer price, as a user comes to it from the app's start, over
 * the API stand-in: the tourist's passport typed into the documents form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CheckoutFromOfferTest {

    private lateinit var account: AccountStack

    @Before
    fun start() {
        account = AccountStack()
        // The hotel's requests are zipped: a second failure is undeliverable (see README).
        RxJavaPlugins.setErrorHandler { println("[checkout] undeliverable: $it") }
    }

    @After
    fun close() {
        RxJavaPlugins.reset()
        account.close()
    }

    @Test
    fun aTouristsPassportIsTypedCheckedAndTheTouristGoesOn() {
        account.signUp()
        val main = StartDriver.launchApp()
        val (_, checkout) = openFromOffer(main)
        bookFlight(main, checkout)
        val pager = pager(checkout)
        assertTrue(StartDriver.idleUntil { pager.currentItem == 1 })
        StartDriver.idleUntil(3_000)
        val touristStep = step(checkout, "CheckoutTouristFragment")
        val list = views(touristStep.requireView()).filterIsInstance<RecyclerView>().first()
        val text = { StartDriver.visibleText(touristStep.requireView()) }
        // The buyer, filled from the signed-in client, once its phone has its "+"
        setCompose(list, "79991234567", "+79991234567")
        assertTrue(tap(list, Regex("^Войти$")))
        assertTrue("tourists: ${text()}", StartDriver.idleUntil { "Данные туристов" in text() })

        // The passport form, its fields shown empty
        val form = { views(touristStep.requireView()).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? CheckoutTouristDocumentsBinding6 } }
        val passport = form().passport
        assertTrue("form: ${text()}", StartDriver.idleUntil { passport.firstNameInput.isShown && passport.editText4.isShown })
        StartDriver.dump("checkout_passport_empty", main)
        assertTrue("titles: ${text()}", text().containsAll(listOf("Дата рождения", "Фамилия", "Имя", "Загранпаспорт", "Действует до")))

        // Saved empty: the form shows what is missing and stays
        form().saveButton.performClick()
        assertTrue("errors: ${text()}", StartDriver.idleUntil(3_000) {
            text().containsAll(listOf("Укажите дату рождения", "Укажите номер загранпаспорта")) })
        assertTrue(pager.currentItem == 1)
        // A surname in Cyrillic is refused as it is typed
        passport.editText5.setText("ПЕТРОВ")
        assertTrue("latin: ${text()}", StartDriver.idleUntil(2_000) { "Укажите фамилию латиницей" in text() })

        // Typed in full: the errors go, and the checked tourist opens the services step
        type(passport.editText5, "PETROV")
        type(passport.firstNameInput, "IVAN")
        type(passport.editText4, "01011990")
        type(passport.editText6, "751234567")
        type(passport.editText7, "01012035")
        assertTrue("typed: ${text()}", StartDriver.idleUntil(2_000) {
            text().none { it.startsWith("Укажите") } && "01.01.1990" in text() && "01.01.2035" in text() })
        StartDriver.dump("checkout_passport_typed", main)
        form().saveButton.performClick()
        assertTrue("services: ${shown(main)}", StartDriver.idleUntil { pager.currentItem == 2 })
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
        typeCompose(auth()!!, 0, "out@mail.example")
        assertTrue(tap(auth()!!, Regex("^Продолжить$")))
        assertTrue("password: ${shown(main)}", StartDriver.idleUntil(10_000) { "Забыли пароль?" in StartDriver.visibleText(auth()!!) })
        typeCompose(auth()!!, 0, password)
        assertTrue(tap(auth()!!, Regex("^Войти$")))
        // Signed in, the screen closes and the booking goes on to the tourists step with the client as buyer
        assertTrue("back in checkout: ${checkout.childFragmentManager.backStackEntryCount} ${checkout.childFragmentManager.fragments} ${shown(main)}",
            StartDriver.idleUntil { auth() == null && pager(checkout).currentItem == 1 })
        val touristStep = step(checkout, "CheckoutTouristFragment")
        assertTrue("buyer: ${shown(main)}", StartDriver.idleUntil(10_000) { "out@mail.example" in StartDriver.visibleText(touristStep.requireView()) })
        StartDriver.dump("checkout_after_sign_in", main)
    }

    private fun type(field: android.widget.EditText, value: String) {
        field.requestFocus()
        field.setText(value)
        StartDriver.idleUntil(300)
    }
}
