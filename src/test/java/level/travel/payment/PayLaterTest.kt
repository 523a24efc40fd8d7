/*
 * Books a pay-later order through HTTP calls, saves its client in the app's Room database, then
 * launches the app and opens that order's payment from the search tab's router. It checks that the
 * redirect screen appears and that the order's paid sum stays zero. It then presses the redirect
 * button and waits for the order to show in the orders tab. The ApiServer is started once before
 * the class's tests and stopped after them. Compose buttons are pressed through their semantics
 * tree, and fragments are searched through every nested child manager, so a fragment deep inside a
 * host is still found.
 */
package level.travel.payment

import android.view.View
import android.widget.Button
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di2.DatabaseModule
import app.payment.PaymentFragment2
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import level.travel.GsonJsonConverter
import level.travel.R
import level.travel.business_logic.service.client.ClientLocalService
import level.travel.model.enums.PaymentType
import level.travel.presentation.SessionState
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixHostRouter
import level.travel.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import redirect.PaymentRedirectFragment
import stubs.api.ApiServer

/**
 * Pay later from the app's start: an order booked to be paid later opens its payment as
 * the checkout opens it (MelroNixHostRouter.openPayment with the order's payment type); nothing is
 * charged, the redirect screen says the order is placed and can be paid from the orders tab, its
 * button closes the payment, and the orders tab shows the order waiting for its payment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PayLaterTest {

    companion object {
        /**
         * lateinit: startApi assigns this before any test runs, and reading it earlier throws
         * UninitializedPropertyAccessException.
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
     * Looks through the unmerged semantics of every shown Compose root for the first node whose
     * Text has an entry exactly equal to label. It then climbs through that node's parents to the
     * nearest one with an OnClick action, invokes it and returns the action's result. It returns
     * false when no node has the text or no ancestor is clickable.
     */
    private fun click(root: View, label: String): Boolean {
        val node = views(root).filter { it.isShown }.filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true } ?: return false
        val button = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: return false
        return button.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Depth-first: each fragment is followed by everything under its childFragmentManager, so the
     * result holds fragments at any nesting depth, not just the activity's top level.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun anOrderBookedToPayLaterIsPlacedAndWaitsInTheOrdersTab() {
        val booked = BookedOrder()
        val token = booked.client.authToken!!
        // The date is built from today in yyyyMMdd form (BASIC_ISO_DATE), so the package request
        // moves with the clock rather than a fixed day.
        val date = java.time.LocalDate.now().plusDays(40).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
        val pkg = booked.json("packages/package_details?tour_id=101.1011.AI.1.$date.7.213.1.").getAsJsonObject("package")
        // The POST asks for payment_option pay_later. The body is read from the second element of
        // call's result and parsed to get order.id.
        val id = JsonParser.parseString(booked.call("POST", "orders/create?auth_token=$token", """{"package_id":${pkg["id"]},
            "payment_option":"pay_later","client":{"email":"pay@mail.example","phone":"+79001112233"},
            "tourists":[{"name":"Ivan","surname":"Petrov","gender":"male","birthday":"1990-01-01","passport_number":"751234567"}]}""").second)
            .asJsonObject.getAsJsonObject("order")["id"].asInt
        // A separate database handle is opened only to store the client. subscribeOn(io) with
        // blockingAwait waits until the save completes, and the handle is closed before the app is
        // launched.
        val database = DatabaseModule().provideDatabase(ApplicationProvider.getApplicationContext())
        ClientLocalService(database.clientRoomDao(), SessionState(), GsonJsonConverter()).saveClient(booked.client)
            .subscribeOn(Schedulers.io()).blockingAwait()
        database.close()

        val main = StartDriver.launchApp()
        val tab = StartDriver.openTab(main, R.id.navigation_search_tour)
        // The amount passed is the order's current remaining sum from its state, and PAY_LATER is
        // both the chosen type and one of the two available types.
        MelroNixHostRouter(tab).openPayment(token, id, booked.state()["remaining"].asInt, PaymentType.PAY_LATER,
            listOf(PaymentType.CARD, PaymentType.PAY_LATER), null, true, false, false)
        val root = main.window.decorView
        // A lambda, so every call reads the screen again rather than a snapshot taken here.
        val shown = { StartDriver.visibleText(root) }
        // The assertion message carries the shown text, so a failure reports what the screen held
        // instead.
        assertTrue("redirect: ${shown()}", StartDriver.idleUntil { "Заказ № $id оформлен" in shown() })
        assertTrue(fragments(main.supportFragmentManager).any { it is PaymentRedirectFragment && it.isVisible })
        assertTrue(shown().contains("Оплатить его можно позже в разделе «Заказы»"))
        StartDriver.dump("pay_later", main)
        // Read from the order's state after the redirect: a paid value of 0 means opening the
        // pay-later payment charged nothing.
        assertEquals(0, booked.state()["paid"].asInt)

        // Its button closes the payment; the orders tab has the order with its pay button
        assertTrue(click(root, "Перейти к заказу"))
        // PaymentFragment2 must be gone from the whole nested fragment tree, not only the top
        // level.
        assertTrue(StartDriver.idleUntil { fragments(main.supportFragmentManager).none { it is PaymentFragment2 } })
        StartDriver.openTab(main, R.id.navigation_orders)
        // Both must hold at once: the order's number is shown, and a shown Button whose text
        // starts with "Оплатить" exists.
        assertTrue("orders: ${shown()}", StartDriver.idleUntil { "№ $id" in shown() && views(root).any { it is Button && it.isShown && it.text.startsWith("Оплатить") } })
        StartDriver.dump("pay_later_orders", main)
    }
}
