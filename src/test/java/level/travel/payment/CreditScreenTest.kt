package level.travel.payment

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import android.widget.TextView
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.presentation.IntStateHolder
import level.travel.presentation.user_story.payment.modules.confirmation.PaymentFragment
import level.travel.presentation.user_story.payment.modules.confirmation.PaymentViewModel
import androidx.test.core.app.ApplicationProvider
import app.di2.DatabaseModule
import level.travel.GsonJsonConverter
import level.travel.business_logic.service.client.ClientLocalService
import level.travel.presentation.SessionState
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import dateformat.FormatFactory
import level.travel.R
import level.travel.model.enums.PaymentType
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixHostRouter
import level.travel.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.threeds.ThreeDsWebClient
import stubs.api.ApiServer

/**
 * Credit application (job 15) from the app's start: a signed-in buyer's order booked to be paid in
 * parts opens in the payment host as the checkout opens it (MelroNixHostRouter.openPayment with the
 * order's payment type); its payment methods preselect the credit, going on opens the credit with
 * the lender (API stand-in) and shows its form, where the buyer confirms the phone with the SMS code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CreditScreenTest {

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

    private fun views(root: View): Sequence<View> =
        sequenceOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The shown view whose text is [text], clicked. */
    private fun clickView(root: View, text: String): Boolean =
        views(root).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
            ?.let { v -> generateSequence(v) { it.parent as? View }.first { it.isClickable }.performClick() } ?: false

    @Test
    fun anOrderPaidInPartsOpensTheCreditFormAndThePhoneIsConfirmed() {
        val booked = BookedOrder()
        val token = booked.client.authToken!!
        // A second order of the buyer's, booked to be paid in parts
        val date = java.time.LocalDate.now().plusDays(40).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
        val pkg = booked.json("packages/package_details?tour_id=101.1011.AI.1.$date.7.1.1.").getAsJsonObject("package")
        val order = JsonParser.parseString(booked.call("POST", "orders/create?auth_token=$token", """{"package_id":${pkg["id"]},
            "payment_option":"dalravel","client":{"email":"pay@mail.example","phone":"+79001112233"},
            "tourists":[{"name":"Ivan","surname":"Petrov","gender":"male","birthday":"1990-01-01","passport_number":"751234567"}]}""").second)
            .asJsonObject.getAsJsonObject("order")
        val id = order["id"].asInt
        val amount = booked.json("orders/$id/payment_methods").getAsJsonObject("order").getAsJsonArray("payment_methods")
            .map { it.asJsonObject }.first { it["type"].asString == "dalravel" }["amount"].asInt
        // The buyer is signed in, as the app keeps them
        val database = DatabaseModule().provideDatabase(ApplicationProvider.getApplicationContext())
        ClientLocalService(database.clientRoomDao(), SessionState(), GsonJsonConverter()).saveClient(booked.client)
            .subscribeOn(Schedulers.io()).blockingAwait()
        database.close()

        val main = StartDriver.launchApp()
        val tab = StartDriver.openTab(main, R.id.navigation_search_tour)
        MelroNixHostRouter(tab).openPayment(token, id, amount, PaymentType.DALRAVEL_30,
            listOf(PaymentType.CARD, PaymentType.PREPAYMENT, PaymentType.DALRAVEL_30), null, true, false, false)
        val root = main.window.decorView
        val shown = { StartDriver.visibleText(root) }
        // The order's payment methods with the credit preselected; going on opens the credit and its form
        assertTrue("methods: ${shown()}", StartDriver.idleUntil { "Перейти к оплате" in shown() })
        assertTrue(clickView(root, "Перейти к оплате"))
        val opened = { fragments(main.supportFragmentManager).firstOrNull { it.javaClass.simpleName == "DalravelFragment" }?.view }
        assertTrue("credit form: ${shown()}", StartDriver.idleUntil { opened() != null && "Личные данные" in shown() })
        assertTrue(shown().containsAll(listOf("Оформление рассрочки", "Паспорт", "Мобильный телефон")))
        StartDriver.dump("credit_form", main)
        val form = opened()!!
        val phone = views(form).filterIsInstance<android.widget.EditText>().first { it.isShown && it.hint?.startsWith("+") == true }
        phone.setText("79001112233")
        assertEquals("+7 (900) 111-22-33", phone.text.toString())

        // The code goes by SMS to the typed number; typed back, it confirms the phone
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(TeeStream(out, log), true))
        try {
            assertTrue(StartDriver.idleUntil { "Отправить код" in shown() })
            assertTrue(clickView(form, "Отправить код"))
            assertTrue(StartDriver.idleUntil { "credit code" in log.toString() })
        } finally {
            System.setOut(out)
        }
        val code = Regex("credit code (\\d+)").find(log.toString())!!.groupValues[1]
        views(form).filterIsInstance<android.widget.EditText>().first { it.hint == "Код" }.setText(code)
        StartDriver.idleUntil(500)
        views(form).first { it.javaClass.simpleName == "ButtonWithLoading" && it.isShown }.performClick()
        assertTrue("verified: ${shown()}", StartDriver.idleUntil { "Телефон подтверждён" in shown() })
        StartDriver.dump("credit_phone_verified", main)
    }

    private class TeeStream(private val a: java.io.OutputStream, private val b: java.io.OutputStream) : java.io.OutputStream() {
        override fun write(c: Int) { a.write(c); b.write(c) }
        override fun write(buf: ByteArray, off: Int, len: Int) { a.write(buf, off, len); b.write(buf, off, len) }
    }
}
