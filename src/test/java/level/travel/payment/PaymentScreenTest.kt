package level.travel.payment

import android.view.View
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
import androidx.appcompat.app.AppCompatActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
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
 * Payment from the app's start: the payment host opens for a signed-in buyer's order booked
 * on the API stand-in as the checkout opens it (MelroNixHostRouter.openPayment); the buyer looks at
 * the other payment methods, goes on by card, the bank's 3-D Secure page answers, the order is paid
 * and the orders feed hears of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PaymentScreenTest {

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

    private fun nodes(root: View) = views(root).filter { it.isShown }.filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    /** Clicks the shown Compose node (or its clickable parent) whose text matches [label]. */
    private fun click(root: View, label: Regex): Boolean {
        val node = nodes(root).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { label.matches(it.text) } == true } ?: return false
        val button = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: return false
        return button.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The shown view whose text is [text], clicked. */
    private fun clickView(root: View, text: String): Boolean =
        views(root).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
            ?.let { v -> generateSequence(v) { it.parent as? View }.first { it.isClickable }.performClick() } ?: false

    /** The signed-in buyer's card form for [order], opened from the app's start; the pay button's text. */
    private fun openCardForm(order: BookedOrder): Pair<AppCompatActivity, String> {
        val amount = order.json("orders/${order.id}/payment_methods").getAsJsonObject("order")
            .getAsJsonArray("payment_methods")[0].asJsonObject["amount"].asInt
        // The buyer is signed in, as the app keeps them
        val database = DatabaseModule().provideDatabase(ApplicationProvider.getApplicationContext())
        ClientLocalService(database.clientRoomDao(), SessionState(), GsonJsonConverter()).saveClient(order.client)
            .subscribeOn(Schedulers.io()).blockingAwait()
        database.close()
        val main = StartDriver.launchApp()
        val tab = StartDriver.openTab(main, R.id.navigation_search_tour)
        MelroNixHostRouter(tab).openPayment(order.client.authToken!!, order.id, amount, PaymentType.CARD,
            listOf(PaymentType.CARD, PaymentType.PREPAYMENT, PaymentType.DALRAVEL_30), null, true, false, false)
        val pay = "Оплатить " + FormatFactory.currency.format(amount)
        val shown = { StartDriver.visibleText(main.window.decorView) }
        assertTrue("card form: ${shown()}", StartDriver.idleUntil { pay in shown() })
        return main to pay
    }

    @Test
    fun aBookedOrderIsPaidByCardWithThreeDSecure() {
        val order = BookedOrder()
        val (main, pay) = openCardForm(order)
        val root = main.window.decorView
        val shown = { StartDriver.visibleText(root) }

        // Another way to pay: the order's payment methods, card preselected; going on with it
        // brings the card form back
        assertTrue(click(root, Regex("Выбрать другой способ")))
        assertTrue("methods: ${shown()}", StartDriver.idleUntil { shown().containsAll(listOf("Картой онлайн", "Предоплата")) })
        StartDriver.dump("payment_methods", main)
        assertTrue(clickView(root, "Перейти к оплате"))
        assertTrue("card form again: ${shown()}", StartDriver.idleUntil { pay in shown() })

        // The orders feed listens for paid orders on the app's IntStateHolder
        val card = fragments(main.supportFragmentManager).first { it is PaymentFragment }
        val payments = PaymentViewModel::class.java.getDeclaredField("payments").apply { isAccessible = true }
            .get(ViewModelProvider(card)[PaymentViewModel::class.java]) as IntStateHolder
        val paid = mutableListOf<Int>()
        payments.valueFlow.onEach { paid += it }.launchIn(CoroutineScope(Dispatchers.Main))

        // The card's number, expiry and code, typed into the form's three fields
        val fields = nodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.toList()
        assertEquals(3, fields.size)
        listOf("4111111111111111", "1230", "123").zip(fields).forEach { (text, node) ->
            node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            StartDriver.idleUntil(300)
        }
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(TeeStream(out, log), true))
        val auth = { fragments(main.supportFragmentManager).filterIsInstance<DialogFragment>().firstOrNull { it.javaClass.simpleName == "PaymentAuthFragment" } }
        try {
            assertTrue(click(root, Regex(Regex.escape(pay))))
            // The bank's 3-D Secure page opens in the auth dialog
            assertTrue("3-D Secure: ${shown()}", StartDriver.idleUntil { auth()?.dialog?.window?.decorView?.let { d -> views(d).any { it is WebView } } == true })
        } finally {
            System.setOut(out)
        }
        val web = views(auth()!!.dialog!!.window!!.decorView).filterIsInstance<WebView>().first()
        // The buyer types the bank's SMS code into its page; the bank posts back PaRes, which the
        // postback page hands to the app's bridge
        val (paymentId, code) = Regex("3-D Secure code for payment (\\d+): (\\d+)").find(log.toString())!!.destructured
        val answer = order.call("POST", "3ds/$paymentId", "code=$code").second
        val paRes = Regex("PaRes=([^&]+)").find(answer)!!.groupValues[1]
        (shadowOf(web).webViewClient as ThreeDsWebClient).bridge.processHTML("""{"PaRes":"$paRes"}""")

        assertTrue("success: ${shown()}", StartDriver.idleUntil { "Понятно" in shown() })
        StartDriver.dump("payment_success", main)
        assertEquals("paid", order.state()["state"].asString)
        assertEquals(listOf(order.id), paid)
    }

    @Test
    fun afterARotationTheCardFormStillOpensTheOtherMethods() {
        val (main, pay) = openCardForm(BookedOrder("turn@mail.example", "+79001112244"))
        // The screen is recreated (a rotation): the card form comes back and its link to the other methods still works
        main.recreate()
        StartDriver.idleUntil(3_000)
        val again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single { it.javaClass == main.javaClass } as AppCompatActivity
        val root = again.window.decorView
        val shown = { StartDriver.visibleText(root) }
        assertTrue(StartDriver.idleUntil { pay in shown() })
        assertTrue(click(root, Regex("Выбрать другой способ")))
        assertTrue("methods: ${shown()}", StartDriver.idleUntil { shown().containsAll(listOf("Картой онлайн", "Предоплата")) })
    }

    private class TeeStream(private val a: java.io.OutputStream, private val b: java.io.OutputStream) : java.io.OutputStream() {
        override fun write(c: Int) { a.write(c); b.write(c) }
        override fun write(buf: ByteArray, off: Int, len: Int) { a.write(buf, off, len); b.write(buf, off, len) }
    }
}
