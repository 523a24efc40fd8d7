package level.travel.payment

import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.DatabaseModule
import com.google.gson.JsonParser
import dateformat.FormatFactory
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import level.travel.GsonJsonConverter
import level.travel.R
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
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * The credit's status card in the orders feed and signing it from the app's start: the
 * credit asked for but not filled in shows the card asking for more data, whose action opens the
 * credit form; once the lender (API stand-in) has approved it, the orders tab shows the
 * approved card with the order's price; the buyer ticks the agreement, asks for the SMS code,
 * types it in, and the credit is signed: the card shows the signed contract.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CreditSigningTest {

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

    /** What the stand-in prints while [block] runs. */
    private fun printed(block: () -> Unit): String {
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(object : java.io.OutputStream() {
            override fun write(c: Int) { out.write(c); log.write(c) }
            override fun write(buf: ByteArray, off: Int, len: Int) { out.write(buf, off, len); log.write(buf, off, len) }
        }, true))
        try { block() } finally { System.setOut(out) }
        return log.toString()
    }

    @Test
    fun theApprovedCreditShowsTheOrdersPriceAndIsSignedWithTheSmsCode() {
        val booked = BookedOrder()
        val token = booked.client.authToken!!
        val price = booked.state()["final_price"].asInt
        // The credit asked for, not yet filled in
        val credit = JsonParser.parseString(booked.call("POST", "dalravel_credits?auth_token=$token&order_id=${booked.id}&payment_method=dalravel", "").second)
            .asJsonObject.getAsJsonObject("dalravel_credit")["id"].asLong
        val database = DatabaseModule().provideDatabase(ApplicationProvider.getApplicationContext())
        ClientLocalService(database.clientRoomDao(), SessionState(), GsonJsonConverter()).saveClient(booked.client)
            .subscribeOn(Schedulers.io()).blockingAwait()
        database.close()

        val main = StartDriver.launchApp()
        val tab = StartDriver.openTab(main, R.id.navigation_orders)
        val root = main.window.decorView
        val shown = { StartDriver.visibleText(root) }
        var row = 0
        val scrolled = { text: String -> text in shown() || false.also {
            views(tab.requireView()).filterIsInstance<RecyclerView>().maxByOrNull { it.adapter?.itemCount ?: 0 }
                ?.let { it.scrollToPosition(row++ % maxOf(1, it.adapter?.itemCount ?: 1)) } } }
        // The feed's card asks for the missing data, and its action opens the credit form (FragmentLandaTroNavigator.openDalravel)
        assertTrue("more data card: ${shown()}", StartDriver.idleUntil(30_000) { scrolled("Нужны дополнительные данные") })
        views(root).first { it is Button && it.isShown && it.text.toString() == "Дополнить заявку" }.performClick()
        assertTrue("credit form: ${shown()}", StartDriver.idleUntil { "Личные данные" in shown() })
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) main.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))

        // The form's data sent, the phone confirmed; the lender approves
        booked.call("PATCH", "dalravel_credits/$credit?auth_token=$token", """{"customer_info":{"personal_data":{"first_name":"Иван","last_name":"Петров",
            "phone_number":"+79001112233"},"document":{"series":"4510","number":"123456"},"income_amount":250000,"registration_address":{"city":"Москва"},
            "residence_address":{"city":"Москва"},"employment":{"employment_type":"1"},"additional_phone_number":"+79000000000","passport_1":1,"passport_2":2,"photo_with_passport":3}}""")
        val sent = printed { booked.call("POST", "dalravel_credits/$credit/send_sms_code?auth_token=$token", """{"phone":"+79001112233"}""") }
        booked.call("POST", "dalravel_credits/$credit/check_sms_code?auth_token=$token",
            """{"phone":"+79001112233","code":"${Regex("credit code (\\d+)").find(sent)!!.groupValues[1]}"}""")
        assertEquals("approved", booked.state().getAsJsonObject("dalravel_credit")["status"].asString)
        // Back in the orders tab the feed loads again and shows the approved card
        val approved = main.getString(R.string.dalravel_sign_title_default, FormatFactory.currency.format(price))
        assertTrue("approved card: ${shown()}", StartDriver.idleUntil(30_000) { scrolled(approved) })
        StartDriver.dump("credit_approved_card", main)
        // The order's price, not a risen one
        assertFalse(shown().toString(), shown().any { it.startsWith("Цена выросла") || it.startsWith("Стало") })

        // Signing: the agreement ticked, the code asked for and typed in
        views(root).filterIsInstance<CheckBox>().first { it.isShown }.performClick()
        StartDriver.idleUntil(300)
        val sign = main.getString(R.string.dalravel_sign_button, FormatFactory.currency.format(price))
        val codeSms = printed {
            views(root).first { it is Button && it.isShown && it.text.toString() == sign }.performClick()
            assertTrue("code asked: ${shown()}", StartDriver.idleUntil { views(root).any { it is EditText && it.isShown } })
            StartDriver.idleUntil(2_000)
        }
        StartDriver.dump("credit_sign_code", main)
        val code = Regex("credit code (\\d+)").find(codeSms)!!.groupValues[1]
        val confirm = { views(root).first { it.javaClass.simpleName == "ButtonWithLoading" && it.isShown } }
        // A wrong code signs nothing: the card stays approved with its code input
        views(root).filterIsInstance<EditText>().first { it.isShown }.setText(if (code == "0000") "1111" else "0000")
        StartDriver.idleUntil(500)
        confirm().performClick()
        StartDriver.idleUntil(3_000)
        assertEquals("approved", booked.state().getAsJsonObject("dalravel_credit")["status"].asString)
        assertTrue(shown().toString(), approved in shown() && views(root).any { it is EditText && it.isShown })
        views(root).filterIsInstance<EditText>().first { it.isShown }.setText(code)
        StartDriver.idleUntil(500)
        confirm().performClick()
        assertTrue("signed: ${shown()}", StartDriver.idleUntil(30_000) { shown().any { it.startsWith("Договор подписан") } })
        StartDriver.dump("credit_signed_card", main)
        assertEquals("signed", booked.state().getAsJsonObject("dalravel_credit")["status"].asString)
    }
}
