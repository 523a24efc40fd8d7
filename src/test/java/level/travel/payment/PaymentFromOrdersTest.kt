/*
 * Runs the whole app against the class's ApiServer for an order booked before launch. It checks
 * that the API offers google_pay enabled, saves the client locally, opens the orders tab, goes
 * into the order's details and back, then opens the payment methods. It fills the card form
 * through Compose SetText actions and copies System.out to read the 3-D Secure code printed during
 * payment. It posts that code to the API to obtain PaRes and passes PaRes to the WebView client's
 * bridge. Views are matched by shown text, Compose nodes through semantics and fragments through
 * nested managers.
 */
package level.travel.payment

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.binding2.OrderDetailsFragment
import app.di2.DatabaseModule
import dateformat.FormatFactory
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import level.travel.GsonJsonConverter
import level.travel.R
import level.travel.account.AccountUser
import level.travel.business_logic.service.client.ClientLocalService
import level.travel.presentation.SessionState
import level.travel.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.threeds.ThreeDsWebClient
import paymentmethods.PaymentMethodsView
import stubs.api.ApiServer

/**
 * Payment as the buyer reaches it from the app's start: the orders tab shows the booked
 * order with its pay button, which opens the order's payment methods (PaymentMethodsView), as the
 * same button on the order's details does; Google
 * Pay, offered by the API stand-in, stays hidden as the device cannot pay with it (the Wallet
 * stand-in is not ready); the card goes on to the card form and the bank's 3-D Secure page, and
 * once paid the orders feed refreshes and shows the order paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PaymentFromOrdersTest {

    companion object {
        /**
         * lateinit, assigned in startApi before any test and stopped in stopApi after the last
         * one.
         */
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

    /**
     * Unmerged semantics (mergingEnabled false) keep each Text on its own node, so a label is
     * found on the node that holds it rather than on a merged parent.
     */
    private fun nodes(root: View) = views(root).filter { it.isShown }.filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    /**
     * Regex.matches needs the whole text entry to match, not a substring. The click goes to the
     * nearest ancestor with an OnClick action, and false means the text or a clickable ancestor
     * was missing.
     */
    private fun click(root: View, label: Regex): Boolean {
        val node = nodes(root).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { label.matches(it.text) } == true } ?: return false
        val button = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: return false
        return button.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Finds the first shown TextView whose whole text matches, then clicks the view itself or its
     * nearest clickable ancestor. It gives false only when no text matches; first throws when no
     * view up the chain is clickable.
     */
    private fun clickView(root: View, text: Regex): Boolean =
        views(root).firstOrNull { it.isShown && (it as? TextView)?.text?.toString()?.let(text::matches) == true }
            ?.let { v -> generateSequence(v) { it.parent as? View }.first { it.isClickable }.performClick() } ?: false

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun theBookedOrderIsPaidFromTheOrdersTab() {
        val order = BookedOrder()
        // Each payment method object from the API response, in the response's order.
        val methods = order.json("orders/${order.id}/payment_methods").getAsJsonObject("order").getAsJsonArray("payment_methods").map { it.asJsonObject }
        // The API does offer an enabled google_pay, so the later check that Google Pay is hidden
        // concerns the device, not the order.
        assertTrue(methods.any { it["type"].asString == "google_pay" && it["enable"].asBoolean })
        // The card method's amount sets the pay button label expected on the card form.
        val amount = methods.first { it["type"].asString == "card" }["amount"].asInt
        val database = DatabaseModule().provideDatabase(ApplicationProvider.getApplicationContext())
        ClientLocalService(database.clientRoomDao(), SessionState(), GsonJsonConverter()).saveClient(order.client)
            .subscribeOn(Schedulers.io()).blockingAwait()
        database.close()

        val main = StartDriver.launchApp()
        StartDriver.openTab(main, R.id.navigation_orders)
        val root = main.window.decorView
        val shown = { StartDriver.visibleText(root) }
        // The order's cell with its pay button opens the order's payment methods
        val pay = { views(root).firstOrNull { it is Button && it.isShown && it.text.startsWith("Оплатить") } }
        assertTrue("orders: ${shown()}", StartDriver.idleUntil { pay() != null })
        StartDriver.dump("orders_unpaid", main)
        // The order's details pay the same way (OrderDetailsPresenter): their button opens the methods; back leads to the feed again
        AccountUser.tap(main, "Kemer Pine Resort")
        // The view of the visible OrderDetailsFragment, or null once it is gone or hidden.
        val details = { fragments(main.supportFragmentManager).firstOrNull { it is OrderDetailsFragment && it.isVisible }?.view }
        val detailsPay = { details()?.let { d -> views(d).firstOrNull { it is Button && it.isShown && it.text.startsWith("Оплатить") } } }
        assertTrue("details: ${shown()}", StartDriver.idleUntil { detailsPay() != null })
        detailsPay()!!.performClick()
        // Both conditions together confirm that the details' button opened the methods screen and
        // left the details.
        assertTrue("methods from details: ${shown()}", StartDriver.idleUntil { "Перейти к оплате" in shown() && details() == null })
        // && binds tighter than ||, so while the feed is not back the right side runs. It sends
        // one Back press (down then up), idles up to 1000 ms and yields false, which makes
        // idleUntil poll again. Each failed poll therefore presses Back once more until the
        // details are gone, the methods are closed and the feed's pay button shows.
        assertTrue("feed again: ${shown()}", StartDriver.idleUntil { details() == null && "Перейти к оплате" !in shown() && pay() != null || false.also {
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) main.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
            StartDriver.idleUntil(1_000) } })
        pay()!!.performClick()
        assertTrue("methods: ${shown()}", StartDriver.idleUntil { "Перейти к оплате" in shown() })
        assertTrue(fragments(main.supportFragmentManager).any { it is PaymentMethodsView && it.isVisible })
        StartDriver.dump("orders_payment_methods", main)
        // containsAll compares whole shown entries, so each method title must appear as a text of
        // its own.
        assertTrue(shown().containsAll(listOf("Картой онлайн", "Предоплата")))
        // Any shown entry containing "Google Pay" fails the check, even as part of a longer text.
        assertFalse("Google Pay: ${shown()}", shown().any { "Google Pay" in it })

        // The card (preselected) goes on to the card form
        assertTrue(clickView(root, Regex("Перейти к оплате")))
        // The label uses the app's own currency formatter, so it matches the button whatever
        // spacing or symbol that format produces.
        val payText = "Оплатить " + FormatFactory.currency.format(amount)
        assertTrue("card form: ${shown()}", StartDriver.idleUntil { payText in shown() })
        // Editable nodes in tree order. zip pairs the three values with the first three fields and
        // silently drops any values or fields left over.
        val fields = nodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.toList()
        listOf("4111111111111111", "1230", "123").zip(fields).forEach { (text, node) ->
            node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            // Each entry gets up to 300 ms to settle before the next field is set.
            StartDriver.idleUntil(300)
        }
        // From here until the finally block, every byte written to System.out goes both to the
        // real stdout and to log, which the 3-D Secure regex below reads. The second PrintStream
        // argument turns on autoflush.
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(object : java.io.OutputStream() {
            override fun write(c: Int) { out.write(c); log.write(c) }
            override fun write(buf: ByteArray, off: Int, len: Int) { out.write(buf, off, len); log.write(buf, off, len) }
        }, true))
        // Found by its simple class name among the dialog fragments anywhere in the fragment tree.
        val auth = { fragments(main.supportFragmentManager).filterIsInstance<DialogFragment>().firstOrNull { it.javaClass.simpleName == "PaymentAuthFragment" } }
        try {
            // Regex.escape turns the formatted amount's characters into literals, so the match is
            // on the exact label.
            assertTrue(click(root, Regex(Regex.escape(payText))))
            assertTrue("3-D Secure: ${shown()}", StartDriver.idleUntil { auth()?.dialog?.window?.decorView?.let { d -> views(d).any { it is WebView } } == true })
        } finally {
            // Restores the original stdout even when the click or the wait fails, so later output
            // is no longer copied.
            System.setOut(out)
        }
        // The bank's page takes its SMS code and posts PaRes back to the app
        val web = views(auth()!!.dialog!!.window!!.decorView).filterIsInstance<WebView>().first()
        // Group 1 is the payment id and group 2 the code. !! fails the test if no such line was
        // printed while paying.
        val (paymentId, code) = Regex("3-D Secure code for payment (\\d+): (\\d+)").find(log.toString())!!.destructured
        // Posts the code to the API's 3ds endpoint for that payment and takes PaRes from the
        // response body, up to the next & or the end.
        val paRes = Regex("PaRes=([^&]+)").find(order.call("POST", "3ds/$paymentId", "code=$code").second)!!.groupValues[1]
        (shadowOf(web).webViewClient as ThreeDsWebClient).bridge.processHTML("""{"PaRes":"$paRes"}""")
        // The success screen is recognized by its "Понятно" text.
        assertTrue("success: ${shown()}", StartDriver.idleUntil { "Понятно" in shown() })
        // The API reports the order's state as paid before the app returns to the feed.
        assertEquals("paid", order.state()["state"].asString)

        // Back in the orders tab the feed refreshes: the order is paid and has no pay button
        assertTrue(click(root, Regex("Понятно")))
        // Up to 20 seconds for the feed to refresh and show the paid status.
        assertTrue("paid: ${shown()}", StartDriver.idleUntil(20_000) { "Оплачен" in shown() })
        // With the order paid, no shown Button starting with "Оплатить" is left.
        assertEquals(null, pay())
        StartDriver.dump("orders_paid", main)
    }
}
