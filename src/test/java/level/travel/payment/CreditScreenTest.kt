/*
 * Runs a Robolectric pass of the app, from a signed-in buyer's orders tab through the credit form,
 * then checks what the server stored for the order. The companion starts one ApiServer for the
 * whole class. Before launch, the test saves the client to the local database so the app opens
 * signed in. Standard output is teed through TeeStream, so lines the server prints (the SMS code,
 * each upload) can be read back. Local helpers scroll the form's RecyclerView to a cell by the
 * type of its item in the view model's stateHolder, then set that cell's inputs, idling after each
 * so the UI settles.
 */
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
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.AddressDataItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.AdditionalPhoneDataItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.DalravelAgreementItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.DalravelIncomeItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.DalravelItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.DalravelPassportItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.DalravelPassportPhotoItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.DalravelPersonalDataItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.DalravelPhotoWithPassportItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.EmploymentDataItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.ResidenceAddressDataItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DalravelSceenViewModel
import level.travel.model.plain_object.pay_late.EmploymentPeriodPO
import level.travel.model.plain_object.pay_late.EmploymentTypePO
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
import org.robolectric.shadows.ShadowListPopupWindow
import payment.threeds.ThreeDsWebClient
import stubs.api.ApiServer

/**
 * Credit application from the app's start: a signed-in buyer's booked order is paid from
 * the orders tab, where its payment methods offer the credit for the order's sum; the buyer checks
 * it and goes on, which opens the credit with the lender (API stand-in) and shows its form, where
 * the buyer confirms the phone with the SMS code, fills the rest, sends the passport photos and
 * submits: the lender approves and the orders tab shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CreditScreenTest {

    companion object {
        private lateinit var api: ApiServer

        @JvmStatic
        @BeforeClass
        fun startApi() {
            // StartDriver.startApi returns the running server that the app and BookedOrder both
            // talk to.
            api = StartDriver.startApi()
        }

        /**
         * Runs once after all tests of the class.
         */
        @JvmStatic
        @AfterClass
        fun stopApi() = api.stop()
    }

    /**
     * Flattens a manager's fragments in pre-order, each fragment followed by all fragments in its
     * child managers, so a fragment nested inside another can still be found by class name.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The shown view whose text is [text], clicked. */
    private fun clickView(root: View, text: String): Boolean =
        views(root).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
            ?.let { v -> generateSequence(v) { it.parent as? View }.first { it.isClickable }.performClick() } ?: false

    /**
     * The steps must run in this order: the phone is confirmed before the rest of the form, the
     * photos are uploaded before the agreement is sent, and the server state is read only after
     * the form closes.
     */
    @Test
    fun anOrderPaidInPartsOpensTheCreditFormAndThePhoneIsConfirmed() {
        // BookedOrder supplies the order and its client; the !! fails the test at once if the
        // client carries no auth token.
        val booked = BookedOrder()
        val token = booked.client.authToken!!
        val id = booked.id
        // The buyer is signed in, as the app keeps them
        val database = DatabaseModule().provideDatabase(ApplicationProvider.getApplicationContext())
        // saveClient is awaited on the io scheduler, and the database is then closed, so the
        // client row is written before launchApp reads it.
        ClientLocalService(database.clientRoomDao(), SessionState(), GsonJsonConverter()).saveClient(booked.client)
            .subscribeOn(Schedulers.io()).blockingAwait()
        database.close()

        val main = StartDriver.launchApp()
        StartDriver.openTab(main, R.id.navigation_orders)
        val root = main.window.decorView
        // A lambda, so each call re-reads the text visible at that moment rather than a snapshot.
        val shown = { StartDriver.visibleText(root) }
        // The order's pay button opens its payment methods, where the credit shows beside the card
        val pay = { views(root).firstOrNull { it is android.widget.Button && it.isShown && it.text.startsWith("Оплатить") } }
        // idleUntil polls the predicate while letting the app run and returns whether it turned
        // true; the message shows what was on screen if it did not.
        assertTrue("orders: ${shown()}", StartDriver.idleUntil { pay() != null })
        pay()!!.performClick()
        assertTrue("methods: ${shown()}", StartDriver.idleUntil { "Перейти к оплате" in shown() })
        // The credit option's text comes from a string resource, so the check follows the app's
        // own wording.
        assertTrue(shown().containsAll(listOf("Картой онлайн", main.getString(R.string.payment_dalravel_30_amount))))
        StartDriver.dump("payment_methods_credit", main)
        // The credit's radio checks it; going on opens the credit and its form
        val inParts = views(root).filterIsInstance<android.widget.RadioButton>().first { it.id == R.id.radio_button_dalravel_30 && it.isShown }
        inParts.performClick()
        // A radio button checks itself on click, so this confirms the credit option is now
        // selected.
        assertTrue(inParts.isChecked)
        // clickView returns false when no shown TextView carries this exact text; otherwise it
        // clicks the nearest clickable ancestor, since the label itself is often not clickable.
        assertTrue(clickView(root, "Перейти к оплате"))
        // Returns null once the fragment is gone, which the end of the test uses to detect that
        // the form has closed.
        val opened = { fragments(main.supportFragmentManager).firstOrNull { it.javaClass.simpleName == "DalravelFragment" }?.view }
        assertTrue("credit form: ${shown()}", StartDriver.idleUntil { opened() != null && "Личные данные" in shown() })
        assertTrue(shown().containsAll(listOf("Оформление рассрочки", "Паспорт", "Мобильный телефон")))
        StartDriver.dump("credit_form", main)
        val form = opened()!!
        // The phone input is told apart from the other EditTexts by a hint that starts with "+".
        val phone = views(form).filterIsInstance<android.widget.EditText>().first { it.isShown && it.hint?.startsWith("+") == true }
        phone.setText("79001112233")
        // Typing the eleven digits 79001112233 yields +7 (900) 111-22-33, which shows the field
        // formats what it is given.
        assertEquals("+7 (900) 111-22-33", phone.text.toString())

        // The code goes by SMS to the typed number; typed back, it confirms the phone
        val log = ByteArrayOutputStream()
        // Kept so the original stream can be put back and still receive everything while the log
        // copies it.
        val out = System.out
        // Autoflush is on, so each printed line reaches the log as soon as it is written, which
        // the wait below depends on.
        System.setOut(PrintStream(TeeStream(out, log), true))
        try {
            assertTrue(StartDriver.idleUntil { "Отправить код" in shown() })
            assertTrue(clickView(form, "Отправить код"))
            // The server prints the code when it sends it; the test waits for that line rather
            // than a fixed time.
            assertTrue(StartDriver.idleUntil { "credit code" in log.toString() })
        } finally {
            // Restored in finally, so a failed wait does not leave System.out redirected for later
            // tests.
            System.setOut(out)
        }
        // Group 1 is the run of digits after the prefix; for example, "credit code 4821" yields
        // "4821". The !! fails if no such line was printed.
        val code = Regex("credit code (\\d+)").find(log.toString())!!.groupValues[1]
        views(form).filterIsInstance<android.widget.EditText>().first { it.hint == "Код" }.setText(code)
        // This overload idles for a fixed number of milliseconds, giving the code field time to
        // take the value before the button is pressed.
        StartDriver.idleUntil(500)
        // The confirm button is matched by the simple class name ButtonWithLoading.
        views(form).first { it.javaClass.simpleName == "ButtonWithLoading" && it.isShown }.performClick()
        assertTrue("verified: ${shown()}", StartDriver.idleUntil { "Телефон подтверждён" in shown() })
        StartDriver.dump("credit_phone_verified", main)

        // The rest of the form, cell by cell as the buyer scrolls to it
        val screen = ViewModelProvider(fragments(main.supportFragmentManager).first { it.javaClass.simpleName == "DalravelFragment" })[DalravelSceenViewModel::class.java]
        // A code asked again for this credit, whose phone is confirmed: the lender's answer marks the number confirmed
        var confirmed = false
        // The callback writes the lender's answer into confirmed, so the wait below only passes
        // once that answer arrives as true.
        screen.resendCodeListener("+7 (900) 444-55-66") { confirmed = it }
        assertTrue("confirmation already done", StartDriver.idleUntil { confirmed })
        // The first RecyclerView inside the form is taken as the form's list of cells.
        val list = views(form).filterIsInstance<RecyclerView>().first()
        fun cell(type: Class<*>): View {
            // The position is the first item whose class matches; first throws if the form has no
            // such cell.
            val pos = (0 until screen.stateHolder.itemCount).first { type.isInstance(screen.stateHolder.getItem(it)) }
            var view: View? = null
            // Scrolls on every poll, because a view holder exists only once its row is laid out;
            // the wait passes when that row's itemView is shown.
            assertTrue("cell ${type.simpleName}", StartDriver.idleUntil { list.scrollToPosition(pos); view = list.findViewHolderForAdapterPosition(pos)?.itemView; view?.isShown == true })
            return view!!
        }
        /** The input beside [label] in its field: a text field, or a list's value. */
        fun field(type: Class<*>, label: String, input: Class<*> = android.widget.EditText::class.java): TextView {
            // Everything under the cell, listed once so the failure message can show every
            // TextView's class, text and hint.
            val all = views(cell(type)).toList()
            // EditTexts are excluded so that an input whose text happens to equal the label is not
            // taken for the label; the label's text is trimmed before comparing.
            val name = all.firstOrNull { it is TextView && it !is android.widget.EditText && it.text.toString().trim() == label }
            // On failure, lists each TextView in the cell as class:text:hint.
            assertTrue("$label in ${all.filterIsInstance<TextView>().map { "${it.javaClass.simpleName}:${it.text}:${it.hint}" }}", name != null)
            // The input is the first view of the wanted class under the label's parent, other than
            // the label itself.
            return views(name!!.parent as View).first { it !== name && input.isInstance(it) } as TextView
        }
        // Passes TextView, so both EditTexts and plain value views match, and idles 200 ms after
        // each value.
        fun fill(type: Class<*>, vararg values: Pair<String, String>) = values.forEach { (label, text) ->
            field(type, label, TextView::class.java).text = text
            StartDriver.idleUntil(200)
        }
        // Dates are typed as bare digits such as 26031991 and left to the field's own formatting.
        fill(DalravelPersonalDataItem::class.java, "Имя" to "Иван", "Фамилия" to "Петров", "Отчество" to "Сергеевич",
            "Дата рождения" to "26031991", "Место рождения" to "Москва")
        fill(DalravelPassportItem::class.java, "Серия" to "4510", "Номер" to "123456", "Дата выдачи" to "01022015",
            "Код подразделения" to "770001", "Кем выдан" to "ОВД Тверской")
        // The registration address: region, city and street each typed in part and picked from the
        // address service's suggestions (the API stand-in), each search within the one picked before
        fun suggest(label: String, typed: String, pick: String) {
            // Typing part of a name starts the search whose results fill a list popup.
            field(AddressDataItem::class.java, label).text = typed
            // Counts the rows of the latest popup only while it is showing; no popup, or a hidden
            // one, counts as 0.
            val listed = { ShadowListPopupWindow.getLatestListPopupWindow()?.let { if (it.isShowing) it.listView?.adapter?.count else null } ?: 0 }
            assertTrue("$label suggestions", StartDriver.idleUntil { listed() > 0 })
            val popup = ShadowListPopupWindow.getLatestListPopupWindow()
            val options = (0 until popup.listView!!.adapter.count).map { popup.listView!!.adapter.getItem(it).toString() }
            // indexOf gives -1 when pick is not among the options, and the message then lists what
            // was offered.
            assertTrue("$label: $options", popup.performItemClick(options.indexOf(pick)))
            StartDriver.idleUntil(700)
            // After the pick, the field holds the full suggested text rather than the typed
            // fragment.
            assertEquals(pick, field(AddressDataItem::class.java, label).text.toString())
        }
        suggest("Регион", "Тат", "Татарстан респ.")
        suggest("Город", "Ка", "Казань г.")
        suggest("Улица", "Бау", "Баумана ул.")
        fill(AddressDataItem::class.java, "Индекс" to "420111", "Дом" to "1")
        // Toggles the first checkbox in the residence-address cell once.
        views(cell(ResidenceAddressDataItem::class.java)).filterIsInstance<CheckBox>().first().performClick()
        fill(AdditionalPhoneDataItem::class.java, "Мобильный телефон" to "79000000000")
        // Employment type and length, each picked from the list its value opens
        fun choose(label: String, option: String) {
            // The value view opens its list on click, so it is matched as a TextView.
            field(EmploymentDataItem::class.java, label, TextView::class.java).performClick()
            val popup = ShadowListPopupWindow.getLatestListPopupWindow()
            assertTrue("$label list", StartDriver.idleUntil { popup.isShowing })
            val options = (0 until popup.listView!!.adapter.count).map { popup.listView!!.adapter.getItem(it).toString() }
            assertTrue("$label: $options", popup.performItemClick(options.indexOf(option)))
            StartDriver.idleUntil(300)
            assertEquals(option, field(EmploymentDataItem::class.java, label, TextView::class.java).text.toString())
        }
        // The option texts come from the enums' resource ids, so they match whatever the list
        // shows for those values.
        choose("Тип занятости", main.getString(EmploymentTypePO.WORK_IN_ORGANIZATION.resId))
        choose("Стаж на последнем месте", main.getString(EmploymentPeriodPO.YEARS_1_3.resId))
        fill(EmploymentDataItem::class.java, "Место работы" to "ООО Ромашка", "Должность" to "инженер", "Рабочий телефон" to "74950000000")
        fill(DalravelIncomeItem::class.java, "Ежемесячный доход" to "250000")

        // The passport's two pages and the photo with it, picked from the gallery and sent to the lender
        shadowOf(main.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        // A small file in the app's cache directory, returned as the picked image for every
        // upload.
        val photo = java.io.File(main.cacheDir, "passport.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        // Collects request codes as a set, so the final check sees each distinct code once.
        val sent = mutableSetOf<Int>()
        val uploads = ByteArrayOutputStream()
        System.setOut(PrintStream(TeeStream(out, uploads), true))
        try {
        // Each pair gives a cell type and how many upload buttons it has.
        for ((type, buttons) in listOf(DalravelPassportPhotoItem::class.java to 2, DalravelPhotoWithPassportItem::class.java to 1)) {
            for (i in 0 until buttons) {
                // Picks the i-th ButtonWithLoading within the cell, so each button is pressed
                // once.
                views(cell(type)).filter { it.javaClass.simpleName == "ButtonWithLoading" }.toList()[i].performClick()
                val pick = shadowOf(main).nextStartedActivityForResult
                @Suppress("DEPRECATION")
                assertEquals(android.content.Intent.ACTION_GET_CONTENT, pick.intent.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.action)
                // Delivers the file's Uri back as a successful result under the same request code.
                shadowOf(main).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
                sent += pick.requestCode
                // Waits until the number of "credit N file" lines matches the uploads made so far;
                // for example, after the second button both counts are 2.
                assertTrue("upload ${pick.requestCode}", StartDriver.idleUntil { Regex("credit \\d+ file").findAll(uploads.toString()).count() == sent.size })
            }
        }
        } finally {
            System.setOut(out)
        }
        // The three buttons must have used three different request codes.
        assertEquals(setOf(500, 501, 504), sent)

        // Sent with the agreement: the lender approves (the income covers the payments), the form
        // closes and the orders tab shows the approved credit on the order
        val agreement = cell(DalravelAgreementItem::class.java)
        // Ticks the agreement before the send button is looked up.
        views(agreement).filterIsInstance<CheckBox>().first().performClick()
        StartDriver.idleUntil(300)
        // The cell is looked up again after the click, and CheckBox is excluded because it is
        // itself a Button.
        views(cell(DalravelAgreementItem::class.java)).first { it is android.widget.Button && it !is CheckBox && it.isShown }.performClick()
        // Only items that are DalravelItem are kept, since only they answer isValid.
        val cells = { (0 until screen.stateHolder.itemCount).map { screen.stateHolder.getItem(it) }.filterIsInstance<DalravelItem<*>>() }
        // On failure, lists each invalid cell and, by reflection over its viewModel field, each
        // FieldViewModel's value and validity.
        assertTrue("sent: ${cells().filter { !it.isValid() }.map { c -> c.javaClass.simpleName + c.javaClass.declaredFields.firstOrNull { it.name == "viewModel" }?.let { f ->
            f.isAccessible = true; val m = f.get(c); m.javaClass.declaredFields.map { g -> g.isAccessible = true; g.get(m) }
                .filterIsInstance<level.travel.presentation.components.view_model.FieldViewModel>().map { "${it.value}:${it.isValid()}" } } }} ${shown()}",
            StartDriver.idleUntil { opened() == null })
        // Reads the order back from the server to check the credit's stored status.
        val credit = booked.json("client/orders/$id?auth_token=$token").getAsJsonObject("order").getAsJsonObject("dalravel_credit")
        assertEquals("approved", credit["status"].asString)
        // The lender got the picked address and employment
        val info = booked.json("dalravel_credits/${credit["id"].asLong}?auth_token=$token").getAsJsonObject("dalravel_credit").getAsJsonObject("customer_info")
        // The registration address must contain all three picked names.
        assertTrue(info.toString(), listOf("Татарстан", "Казань", "Баумана").all { it in info.getAsJsonObject("registration_address").toString() })
        // The lender stores employment type and period as these string codes.
        assertEquals(listOf("1", "4"), listOf("employment_type", "employment_period").map { info.getAsJsonObject("employment")[it].asString })
        // openTab returns the tab's fragment, whose view holds the feed.
        val orders = StartDriver.openTab(main, R.id.navigation_orders)
        var row = 0
        // Until an approved line shows, each poll scrolls the longest list one row further,
        // cycling through its rows; false.also runs the scroll and still reports not found, and
        // maxOf(1, …) keeps the modulo from dividing by zero on an empty list.
        assertTrue("orders: ${shown()}", StartDriver.idleUntil { shown().any { "одобрен" in it } || false.also {
            views(orders.requireView()).filterIsInstance<RecyclerView>().maxByOrNull { it.adapter?.itemCount ?: 0 }
                ?.let { it.scrollToPosition(row++ % maxOf(1, it.adapter?.itemCount ?: 1)) } } })
        StartDriver.dump("credit_approved", main)
    }

    /**
     * Each write goes first to a, then to b, so the console still shows everything the log
     * captures.
     */
    private class TeeStream(private val a: java.io.OutputStream, private val b: java.io.OutputStream) : java.io.OutputStream() {
        override fun write(c: Int) { a.write(c); b.write(c) }
        /**
         * Forwarded in bulk, so a whole buffer reaches both streams in one call instead of byte by
         * byte.
         */
        override fun write(buf: ByteArray, off: Int, len: Int) { a.write(buf, off, len); b.write(buf, off, len) }
    }
}
