package level.travel.account

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import org.robolectric.Robolectric
import java.io.File
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.CashbackItemBinding
import app.binding.ClientProfileEditBinding
import android.widget.EditText
import app.ui.list.CardItems
import level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditFragment
import level.travel.presentation.user_story.client_profile.order_feed.view.item.ClientProfileOrderItem
import level.travel.presentation.user_story.client_profile.notifications.NotificationsFragment
import app.binding2.OrderDetailsFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import level.travel.presentation.IntStateHolder
import level.travel.presentation.user_story.client_profile.order_details.presenter.OrderDetailsPresenter
import level.travel.presentation.user_story.auth.view.AuthFragment
import level.travel.presentation.user_story.client_profile.order_changing.OrderChangingFragment
import level.travel.presentation.user_story.client_profile.order_documents.FenvoTraFragment
import level.travel.presentation.user_story.client_profile.client_profile_edit.ClientProfileEditFragment
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import level.travel.TestLevelTravelApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.landatro.ui.LandaTroFragment
import app.browser.BrowserFragment
import level.travel.R
import level.travel.account.AccountUser.Companion.await
import level.travel.account.AccountUser.Companion.tap
import level.travel.account.AccountUser.Companion.type
import level.travel.start.StartDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.google.gson.JsonParser
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import level.travel.presentation.util.theme.sageGreen
import stubs.api.ApiServer

/**
 * The orders tab from the app's start: a client with an order on the API
 * stand-in signs in with e-mail and password; the tab shows the profile home and the order, whose
 * cell opens its details, its documents and its changes, and a second page of orders at the list's end;
 * the header opens the profile editor, which saves the edited name and a new phone confirmed by its SMS code
 * and whose logout shows sign-in again,
 * the password editor, and the notifications inbox, whose notification opens its link.
 */
/**
 * The app in its default process, as a device's package manager names the application's process
 * after the package (Robolectric leaves `applicationInfo.processName` unset from API 28): WorkManager's
 * greedy scheduler runs work only there.
 */
class DefaultProcessApp : TestLevelTravelApp() {
    override fun onCreate() {
        applicationInfo.processName = packageName
        super.onCreate()
    }
}

/**
 * The phone's documents app as the system picker hands its file on: a content Uri whose provider
 * tells the file's name and opens it for reading (here files of the app's own files folder).
 */
class PickedDocuments : ContentProvider() {
    private fun file(uri: Uri) = File(context!!.filesDir, uri.lastPathSegment!!)
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file(uri).name, file(uri).length())) }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun getType(uri: Uri) = "application/pdf"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class OrdersTabTest {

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

        /** Signs [email] in on the orders tab as a user does; returns the tab. */
        fun signIn(main: AppCompatActivity, email: String, password: String): Fragment {
            val tab = StartDriver.openTab(main, R.id.navigation_orders)
            type(main, email)
            tap(main, "Продолжить")
            await(main, "Забыли пароль?")
            type(main, password)
            tap(main, "Войти")
            assertTrue("order feed: ${StartDriver.visibleText(main.window.decorView)}",
                StartDriver.idleUntil { tab.childFragmentManager.fragments.any { it is LandaTroFragment && it.isVisible } })
            return tab
        }
    }

    private lateinit var user: AccountUser

    @Before
    fun user() {
        AccountUser.clearDroppedComposeFrames()
        user = AccountUser(api.baseUrl())
    }

    /**
     * Compose's frame dispatcher is one per main thread: a frame it scheduled and the test's end
     * dropped would keep later tests' screens from recomposing, so pending frames run first.
     */
    @After
    fun close() {
        StartDriver.idleUntil(1_000)
        user.close()
    }

    @Test
    fun signedInClientSeesTheOrderAndItsDetails() {
        val password = user.signUp("orders@mail.example", "+79005550101")
        val order = user.book("orders@mail.example", password)
        val main = AccountUser.launchApp()
        val tab = signIn(main, "orders@mail.example", password)
        await(main, "Anna")
        await(main, "Kemer Pine Resort")
        StartDriver.dump("orders_feed", main)

        tap(main, "Kemer Pine Resort")
        assertTrue(StartDriver.idleUntil { tab.childFragmentManager.fragments.any { it is OrderDetailsFragment && it.isVisible } })
        StartDriver.idleUntil(3_000)
        StartDriver.dump("order_details", main)
        await(main, "$order")
        assertEquals(listOf("Заказ №$order"), StartDriver.visibleText(main.window.decorView).filter { it.startsWith("Заказ №") })
        assertEquals(listOf<String>(), StartDriver.blankControls(main.window.decorView))
        // Lower in the details' list, the tourist's passport with its series, as checkout sent it
        fun list(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        val rows = list(tab.childFragmentManager.fragments.first { it is OrderDetailsFragment }.requireView())!!
        var row = 0
        val passport = StartDriver.idleUntil { rows.scrollToPosition(row++ % rows.adapter!!.itemCount); StartDriver.visibleText(rows).any { "75 1234567" in it } }
        assertTrue("passport: ${StartDriver.visibleText(rows)}", passport)
        assertEquals(R.id.document_info, StartDriver.findText(main, "75 1234567")!!.id)
        // The status card's link, tapped where it shows, opens the ordering rules
        rows.scrollToPosition(0)
        StartDriver.idleUntil(1_000)
        assertTrue(StartDriver.touch(StartDriver.findText(main, "Подробнее")!!))
        assertTrue(StartDriver.idleUntil { tab.childFragmentManager.fragments.any { it is BrowserFragment } })
    }

    @Test
    fun theOrdersListLoadsItsSecondPageAtTheEnd() {
        val password = user.signUp("pages@mail.example", "+79005550707")
        repeat(11) { user.book("pages@mail.example", password) }
        val main = AccountUser.launchApp()
        val tab = signIn(main, "pages@mail.example", password)
        await(main, "Kemer Pine Resort")
        val list = (tab.childFragmentManager.fragments.first { it is LandaTroFragment } as LandaTroFragment).binding.recyclerView
        val rows = list.adapter as CardItems
        fun orders() = (0 until rows.itemCount).count { rows.getItem(it) is ClientProfileOrderItem }
        // The first page holds ten orders; scrolled to its end, the list asks for the next page
        assertTrue(StartDriver.idleUntil { orders() >= 10 })
        list.scrollToPosition(rows.itemCount - 1)
        assertTrue("orders shown: ${orders()}", StartDriver.idleUntil { orders() == 11 })
        StartDriver.idleUntil(1_000)
        assertEquals(11, orders())
        // Back from an order's details the list reloads its first page, and its end asks for the next again
        tap(main, "Kemer Pine Resort")
        assertTrue(StartDriver.idleUntil { tab.childFragmentManager.fragments.any { it is OrderDetailsFragment && it.isVisible } })
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) main.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        assertTrue("reloaded: ${orders()}", StartDriver.idleUntil { tab.childFragmentManager.fragments.none { it is OrderDetailsFragment } && orders() == 10 })
        // The feed's view was made anew: the user scrolls its new list
        val again = (tab.childFragmentManager.fragments.first { it is LandaTroFragment } as LandaTroFragment).binding.recyclerView
        again.scrollToPosition(again.adapter!!.itemCount - 1)
        assertTrue("orders shown again: ${orders()}", StartDriver.idleUntil { orders() == 11 })
    }

    /** Signs in a client with one order and opens that order from its cell; returns the tab. */
    private fun openOrder(email: String, phone: String, tour: String = "101.1011.AI.1"): Pair<AppCompatActivity, Fragment> {
        val password = user.signUp(email, phone)
        user.book(email, password, tour)
        val main = AccountUser.launchApp()
        val tab = signIn(main, email, password)
        tap(main, "Kemer Pine Resort")
        assertTrue(StartDriver.idleUntil { tab.childFragmentManager.fragments.any { it is OrderDetailsFragment && it.isVisible } })
        return main to tab
    }

    /** Scrolls the open order's details to their end and asks for its cancellation: the reasons come next. */
    private fun openCancellation(main: AppCompatActivity, tab: Fragment) {
        fun list(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        val rows = list(tab.childFragmentManager.fragments.first { it is OrderDetailsFragment }.requireView())!!
        StartDriver.idleUntil(3_000)
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        tap(main, "Изменить заказ")
        tap(main, "Отменить заказ")
        tap(main, "Укажите причину")
    }

    /** The phone's file picker hands back a document of that name and content; returns the picker's intent. */
    private fun pickDocument(main: AppCompatActivity, name: String, content: String): Intent {
        File(main.filesDir, name).writeText(content)
        Robolectric.setupContentProvider(PickedDocuments::class.java, "documents.example")
        val picker = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://documents.example/$name")))
        return picker.intent
    }

    @Test
    fun closedOrderDetailsNoLongerListenForPaidOrders() {
        val (main, tab) = openOrder("listen@mail.example", "+79005551212")
        val details = tab.childFragmentManager.fragments.first { it is OrderDetailsFragment } as OrderDetailsFragment
        // The details listen for paid orders on the app's IntStateHolder, which outlives the screen
        val payments = OrderDetailsPresenter::class.java.getDeclaredField("payments").apply { isAccessible = true }
            .get(details.presenter) as IntStateHolder
        val listeners = (payments.valueFlow as MutableSharedFlow<Int>).subscriptionCount
        StartDriver.idleUntil(1_000)
        val open = listeners.value
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) main.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        assertTrue(StartDriver.idleUntil { tab.childFragmentManager.fragments.none { it is OrderDetailsFragment } })
        StartDriver.idleUntil(1_000)
        // Back on the feed, the closed details' listener is gone
        assertEquals(open - 1, listeners.value)
    }

    @Test
    @Config(application = DefaultProcessApp::class)
    fun anOrdersDocumentsAreDownloadedAndOpened() {
        // A network that is up and validated, as WorkManager's network constraint asks from API 26
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val (main, tab) = openOrder("docs@mail.example", "+79005550202")
        // Documents: the hotel block opens them, the agreement and the licence, which
        // download at once; a downloaded one opens in the app the user picks
        tap(main, "Kemer Pine Resort")
        await(main, "Договор.pdf")
        assertTrue(tab.childFragmentManager.fragments.any { it is FenvoTraFragment && it.isVisible })
        assertTrue("downloaded", StartDriver.idleUntil { AccountUser.clickable(main, "Договор.pdf") && AccountUser.clickable(main, "Лицензионное соглашение.pdf") })
        val saved = main.filesDir.walk().filter { it.isFile && it.extension == "pdf" }.toList()
        assertEquals(2, saved.size)
        assertTrue(saved.all { it.length() > 0 })
        StartDriver.dump("order_documents", main)

        tap(main, "Договор.pdf")
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val open = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", open.type)
        assertEquals("level.travel.provider", open.data!!.authority)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCancelledOrdersDocumentsOfferTheirDownload() {
        // The order was cancelled before this start, so nothing downloads its documents by itself
        val password = user.signUp("past@mail.example", "+79005551313")
        val order = user.book("past@mail.example", password)
        val token = JsonParser.parseString(user.call("POST", "client/auth", """{"login":"past@mail.example","password":"$password"}"""))
            .asJsonObject.getAsJsonObject("client")["auth_token"].asString
        user.call("POST", "orders/$order/cancellation_request?auth_token=$token", """{"reason_id":1}""")
        val main = AccountUser.launchApp()
        val tab = signIn(main, "past@mail.example", password)
        tap(main, "Kemer Pine Resort")
        assertTrue(StartDriver.idleUntil { tab.childFragmentManager.fragments.any { it is OrderDetailsFragment && it.isVisible } })
        tap(main, "Kemer Pine Resort")
        await(main, "Договор.pdf")
        StartDriver.dump("order_documents_past", main)
        // The agreement's row ends in the green download button, not in an error mark
        val row = AccountUser.nodes(main).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Договор.pdf" } == true }.boundsInWindow
        val root = main.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        assertTrue((row.top.toInt() until row.bottom.toInt()).any { y -> (0 until shot.width).any { x -> shot.getPixel(x, y) == sageGreen.toArgb() } })
    }

    @Test
    fun anOrderIsChangedFromItsDetails() {
        val (main, tab) = openOrder("change@mail.example", "+79005550505")
        // Changes and cancellation: the button closes the details' list
        val details = tab.childFragmentManager.fragments.first { it is OrderDetailsFragment }
        fun list(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        val list = list(details.requireView())!!
        StartDriver.idleUntil(3_000)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        tap(main, "Изменить заказ")
        await(main, "Что вы хотите сделать?")
        assertTrue(tab.childFragmentManager.fragments.any { it is OrderChangingFragment && it.isVisible })
        tap(main, "Отменить заказ")
        await(main, "Причина отмены")
        StartDriver.dump("order_cancellation", main)
        // A reason picked from the stand-in's list, the policy's refund shown; a plain reason asks no document
        tap(main, "Укажите причину")
        AccountUser.tapInDialog("Изменились планы")
        await(main, "Хочу отменить")
        await(main, "Сумма возврата составит")
        StartDriver.dump("order_cancellation_reason", main)
        assertFalse(StartDriver.visibleText(main.window.decorView).any { "Прикрепить файл" in it })
        // Illness needs a document: the one picked from the phone's files is uploaded and shown
        tap(main, "Изменились планы")
        AccountUser.tapInDialog("Болезнь")
        tap(main, "Прикрепить файл")
        assertEquals(Intent.ACTION_GET_CONTENT, pickDocument(main, "spravka.pdf", "%PDF-1.4 sick note").action)
        await(main, "spravka.pdf")
        assertTrue(user.requested("POST /client/attachments -> 200"))
        StartDriver.dump("order_cancellation_document", main)
        // The wish ticked: the order is cancelled with its document
        AccountUser.tick(main, 0)
        tap(main, "Отменить заказ")
        await(main, "Заказ отменён")
    }

    @Test
    fun aStrictOrdersCancellationShowsItsPartialRefund() {
        // Operator 3's policy is strict: 40 days before the flight half the price comes back
        val (main, tab) = openOrder("strict@mail.example", "+79005551010", "101.1011.AI.3")
        openCancellation(main, tab)
        AccountUser.tapInDialog("Изменились планы")
        await(main, "Хочу отменить")
        await(main, "Сумма возврата составит")
        assertFalse(StartDriver.visibleText(main.window.decorView).any { "Условия отмены неизвестны" in it })
    }

    @Test
    fun aCancellationDocumentOfAnUnsupportedFormatIsRefusedWithItsReason() {
        val (main, tab) = openOrder("docx@mail.example", "+79005551111")
        openCancellation(main, tab)
        AccountUser.tapInDialog("Болезнь")
        // A Word file is picked: the screen tells why it is not attached, and nothing is uploaded
        tap(main, "Прикрепить файл")
        pickDocument(main, "scan.docx", "PK word document")
        await(main, "Неподдерживаемый формат файла")
        assertFalse(user.requested("POST /client/attachments -> 200"))
    }

    @Test
    fun aSecondCancellationInASessionSendsThePickedFile() {
        val password = user.signUp("three@mail.example", "+79005550808")
        user.book("three@mail.example", password)
        user.book("three@mail.example", password, "404.4041.BB.1")
        val alanya = user.book("three@mail.example", password, "102.1021.AI.1")
        val main = AccountUser.launchApp()
        val tab = StartDriver.openTab(main, R.id.navigation_orders)
        type(main, "+79005550808")
        tap(main, "Продолжить")
        await(main, "Введите код из СМС")
        assertTrue("code sent", StartDriver.idleUntil { user.received("79005550808", "code (\\d+) \\(sign_in\\)") != null })
        user.received("79005550808", "code (\\d+) \\(sign_in\\)")!!.forEachIndexed { i, digit -> AccountUser.typeDigit(main, digit, i) }
        assertTrue(StartDriver.idleUntil { tab.childFragmentManager.fragments.any { it is LandaTroFragment && it.isVisible } })
        fun list(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        fun back() { for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) main.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK)); StartDriver.idleUntil(1_000) }
        fun cancel(hotel: String, reason: String) {
            tap(main, hotel)
            assertTrue(StartDriver.idleUntil { tab.childFragmentManager.fragments.any { it is OrderDetailsFragment && it.isVisible } })
            StartDriver.idleUntil(3_000)
            val rows = list(tab.childFragmentManager.fragments.first { it is OrderDetailsFragment && it.isVisible }.requireView())!!
            rows.scrollToPosition(rows.adapter!!.itemCount - 1)
            tap(main, "Изменить заказ")
            tap(main, "Отменить заказ")
            tap(main, "Укажите причину")
            AccountUser.tapInDialog(reason)
            await(main, "Хочу отменить")
        }
        cancel("Kata Garden Inn", "Изменились планы")
        AccountUser.tick(main, 0)
        tap(main, "Отменить заказ")
        await(main, "Заказ отменён")
        back(); back()
        assertTrue(StartDriver.idleUntil { tab.childFragmentManager.fragments.none { it is OrderDetailsFragment || it is OrderChangingFragment } })
        cancel("Alanya Sun Beach", "Отказ в визе")
        await(main, "Подтверждающие документы")
        tap(main, "Прикрепить файл")
        File(main.filesDir, "visa_refusal_kuznetsov.pdf").writeText("%PDF-1.4 visa refusal")
        Robolectric.setupContentProvider(PickedDocuments::class.java, "documents.example")
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The system hands the picked document to the activity's result registry under the launch's request code
        assertTrue(main.activityResultRegistry.dispatchResult(picker.requestCode, Activity.RESULT_OK, Intent().setData(Uri.parse("content://documents.example/visa_refusal_kuznetsov.pdf"))))
        await(main, "visa_refusal_kuznetsov.pdf")
        assertTrue(user.requested("POST /client/attachments -> 200"))
        AccountUser.tick(main, 0)
        tap(main, "Отменить заказ")
        await(main, "Заказ отменён")
        assertTrue(user.requested("POST /orders/$alanya/cancellation_request -> 200"))
    }

    @Test
    fun theProfileEditorShowsTheClientAndLogoutShowsSignInAgain() {
        val password = user.signUp("edit@mail.example", "+79005550303")
        val main = AccountUser.launchApp()
        val tab = signIn(main, "edit@mail.example", password)
        await(main, "Anna")
        main.findViewById<View>(R.id.btn_edit_profile).performClick()
        val edit = { tab.childFragmentManager.fragments.firstOrNull { it is ClientProfileEditFragment && it.isVisible } }
        assertTrue(StartDriver.idleUntil { edit() != null })
        var form = DataBindingUtil.getBinding<ClientProfileEditBinding>(edit()!!.requireView())!!
        assertTrue(StartDriver.idleUntil { form.nameField.text.toString() == "Anna" })
        StartDriver.dump("profile_edit", main)
        assertEquals(listOf<String>(), StartDriver.blankControls(main.window.decorView))
        // The photo's link, tapped where it shows, asks the system for an image
        assertTrue(StartDriver.touch(StartDriver.findText(main, "Изменить фото")!!))
        assertEquals("image/*", shadowOf(main).nextStartedActivityForResult.intent.type)

        // The name and surname edited in Cyrillic (as the form asks) are saved, and the profile shows them
        form.nameField.setText("Мария")
        (StartDriver.findText(main, "Petrova") as EditText).setText("Петрова")
        assertTrue("save enabled", StartDriver.idleUntil { form.avatarEditView.isEnabled })
        StartDriver.findText(main, "Сохранить")!!.performClick()
        assertTrue(StartDriver.idleUntil { edit() == null && tab.childFragmentManager.fragments.any { it is LandaTroFragment && it.isVisible } })
        await(main, "Мария")
        assertTrue("Петрова" in user.call("POST", "client/auth", """{"login":"edit@mail.example","password":"$password"}"""))

        // A new phone is saved once the code sent to it is confirmed, and the editor shows it
        main.findViewById<View>(R.id.btn_edit_profile).performClick()
        assertTrue(StartDriver.idleUntil { edit() != null })
        form = DataBindingUtil.getBinding<ClientProfileEditBinding>(edit()!!.requireView())!!
        form.phoneField.setText("+79005550909")
        assertTrue("save enabled", StartDriver.idleUntil { form.avatarEditView.isEnabled })
        form.avatarEditView.performClick()
        await(main, "Введите код из СМС")
        assertTrue("code sent", StartDriver.idleUntil { user.received("79005550909", "code (\\d+) \\(sign_up\\)") != null })
        user.received("79005550909", "code (\\d+) \\(sign_up\\)")!!.forEachIndexed { i, digit -> AccountUser.typeDigit(main, digit, i) }
        assertTrue(StartDriver.idleUntil { edit() == null && tab.childFragmentManager.fragments.any { it is LandaTroFragment && it.isVisible } })

        main.findViewById<View>(R.id.btn_edit_profile).performClick()
        assertTrue(StartDriver.idleUntil { edit() != null })
        form = DataBindingUtil.getBinding<ClientProfileEditBinding>(edit()!!.requireView())!!
        assertTrue("phone: ${form.phoneField.text}", StartDriver.idleUntil { form.phoneField.text.toString().filter(Char::isDigit) == "79005550909" })
        tap(main, "Выйти")
        assertTrue(StartDriver.idleUntil {
            tab.childFragmentManager.fragments.let { screens -> screens.none { it is LandaTroFragment || it is ClientProfileEditFragment } && screens.any { it is AuthFragment && it.isVisible } }
        })
    }

    @Test
    fun theProfileEditorChangesThePassword() {
        val password = user.signUp("secret@mail.example", "+79005550606")
        val main = AccountUser.launchApp()
        val tab = signIn(main, "secret@mail.example", password)
        await(main, "Anna")
        main.findViewById<View>(R.id.btn_edit_profile).performClick()
        tap(main, "Изменить пароль")
        val screen = { tab.childFragmentManager.fragments.firstOrNull { it is ClientPasswordEditFragment && it.isVisible } }
        assertTrue(StartDriver.idleUntil { screen() != null })
        fun field(v: View, hint: String): EditText? = if (v is EditText && v.hint?.toString() == hint) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it), hint) } }
        val form = screen()!!.requireView()
        field(form, "Текущий пароль")!!.setText(password)
        field(form, "Новый пароль")!!.setText("changed77")
        field(form, "Повторите новый пароль")!!.setText("changed77")
        StartDriver.dump("password_edit", main)
        tap(main, "Сохранить")
        // The editor closes back to the profile editor, and the new password signs in
        assertTrue(StartDriver.idleUntil { screen() == null && tab.childFragmentManager.fragments.any { it is ClientProfileEditFragment && it.isVisible } })
        assertTrue("auth_token" in user.call("POST", "client/auth", """{"login":"secret@mail.example","password":"changed77"}"""))
        // Back on the profile editor, its logout still works
        val edit = tab.childFragmentManager.fragments.first { it is ClientProfileEditFragment }
        DataBindingUtil.getBinding<ClientProfileEditBinding>(edit.requireView())!!.titleText.performClick()
        assertTrue("sign-in after logout", StartDriver.idleUntil { tab.childFragmentManager.fragments.any { it is AuthFragment && it.isVisible } })
    }

    @Test
    fun theProfileHeaderOpensTheNotificationsInbox() {
        val password = user.signUp("inbox@mail.example", "+79005550404")
        val main = AccountUser.launchApp()
        val tab = signIn(main, "inbox@mail.example", password)
        await(main, "Anna")
        val header = main.findViewById<View>(R.id.btn_edit_profile).parent.parent as View
        DataBindingUtil.getBinding<CashbackItemBinding>(header)!!.nextButton.performClick()
        await(main, "Добро пожаловать!")
        assertTrue(tab.childFragmentManager.fragments.any { it is NotificationsFragment && it.isVisible })
        StartDriver.dump("notifications", main)
        // The welcome notification links to the client's page: the tab goes back to the profile
        // home, not to the sign-in the client came through
        tap(main, "Добро пожаловать!")
        assertTrue(StartDriver.idleUntil { tab.childFragmentManager.fragments.let { screens ->
            screens.any { it is LandaTroFragment && it.isVisible } && screens.none { it is AuthFragment || it is NotificationsFragment } } })
        await(main, "Anna")
    }
}
