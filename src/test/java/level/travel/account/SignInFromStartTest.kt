package level.travel.account

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.net.Uri
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.landatro.ui.LandaTroFragment
import com.google.gson.JsonParser
import level.travel.R
import level.travel.model.core.DeepLinkAction
import level.travel.model.enums.LinkProvider
import level.travel.account.AccountUser.Companion.await
import level.travel.account.AccountUser.Companion.tap
import level.travel.account.AccountUser.Companion.tick
import level.travel.account.AccountUser.Companion.type
import level.travel.account.AccountUser.Companion.typeDigit
import level.travel.start.StartDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer
import level.travel.presentation.user_story.auth.view.RegistrationFinishedDialog
import level.travel.presentation.user_story.auth.AuthResultDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import wishlist.WishListFeedScreen
import com.google.android.material.bottomnavigation.BottomNavigationView
import level.travel.fcm.PushService
import org.robolectric.Robolectric

/**
 * Sign-in jobs from the app's start on the orders tab: the phone's sign-in with the SMS code,
 * registration with the SMS code (sent again on request), which ends
 * on the new client's profile, and the forgotten password, whose check-e-mail screen opens the mail
 * app (16), the password reset from the mailed link (17), and the wish list the client had before
 * signing in, shown on its tab and counted on its badge, with the push token sent on sign-in (24).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SignInFromStartTest {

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
    fun aNewClientRegistersWithTheSmsCode() {
        user.signUp("taken@mail.example", "+79007770202")
        val main = AccountUser.launchApp()
        val tab = StartDriver.openTab(main, R.id.navigation_orders)
        type(main, "new@mail.example")
        tap(main, "Продолжить")
        await(main, "Зарегистрироваться")
        // The typed e-mail is carried on to its field on the registration form
        assertTrue(StartDriver.idleUntil { AccountUser.fieldText(main, 2) == "new@mail.example" })
        type(main, "Olga", 0)
        type(main, "Ivanova", 1)
        type(main, "+79007770202", 3)
        tick(main, 0)
        // Another client's phone is refused on its field; a free one registers
        tap(main, "Зарегистрироваться")
        await(main, "Этот номер уже зарегистрирован")
        type(main, "+79007770101", 3)
        StartDriver.dump("registration", main)
        tap(main, "Зарегистрироваться")
        await(main, "Введите код из СМС")
        assertTrue("code sent", StartDriver.idleUntil { user.received("79007770101", "code (\\d+) \\(sign_up\\)") != null })
        // After its minute the step offers to send the code again: the new code goes to the phone
        assertTrue("resend offered", StartDriver.idleUntil(75_000) { StartDriver.visibleText(main.window.decorView).any { "Отправить код ещё раз" in it } })
        tap(main, "Отправить код ещё раз")
        assertTrue("code sent again", StartDriver.idleUntil { user.requested("POST /client/send_otp_sms -> 200") })
        await(main, "Повторно отправить код можно через")
        // The code has a one-digit field a digit; each digit moves the focus on. A wrong last digit is told
        val code = user.received("79007770101", "code (\\d+) \\(sign_up\\)")!!
        code.forEachIndexed { i, digit -> typeDigit(main, if (i < 3) digit else if (digit == '0') '1' else '0', i) }
        await(main, "Неверный код")
        typeDigit(main, code.last(), 3)
        // The phone is confirmed and the sign-up's finished dialog shows
        assertTrue(StartDriver.idleUntil { main.supportFragmentManager.fragments.any { it is RegistrationFinishedDialog } })
        // and the tab shows the new client's profile and orders
        assertTrue("feed after sign-up", StartDriver.idleUntil { tab.childFragmentManager.fragments.any { it is LandaTroFragment && it.isVisible } })
        assertTrue("auth_token" in user.call("POST", "client/auth", """{"login":"new@mail.example","password":"${user.received("new@mail.example", "your password (\\w+)")}"}"""))
        StartDriver.dump("registered", main)
        // No orders yet: the feed offers the search, whose tap opens the search tab
        tap(main, "Найти туры")
        assertTrue(StartDriver.idleUntil { main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId == R.id.navigation_search_tour })
    }

    @Test
    fun aClientSignsInWithThePhoneAndTheSmsCode() {
        user.signUp("phone@mail.example", "+79004440101")
        val main = AccountUser.launchApp()
        val tab = StartDriver.openTab(main, R.id.navigation_orders)
        // The keyboard's action on the still empty field tells that the input is wrong
        await(main, "Продолжить")
        AccountUser.nodes(main).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.RequestFocus].action!!.invoke()
        StartDriver.idleUntil(300)
        main.window.decorView.findFocus().onCreateInputConnection(EditorInfo())!!.performEditorAction(EditorInfo.IME_ACTION_DONE)
        await(main, "Неверный номер телефона")
        // An unknown phone opens the registration with the phone on its field; back leaves it for
        // the sign-in, shown when the tab is opened again
        type(main, "+79004440909")
        tap(main, "Продолжить")
        await(main, "Зарегистрироваться")
        assertTrue(StartDriver.idleUntil { AccountUser.fieldText(main, 3)?.filter(Char::isDigit) == "79004440909" })
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) main.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        StartDriver.openTab(main, R.id.navigation_orders)
        await(main, "Продолжить")
        type(main, "+79004440101")
        tap(main, "Продолжить")
        await(main, "Введите код из СМС")
        assertTrue("code sent", StartDriver.idleUntil { user.received("79004440101", "code (\\d+) \\(sign_in\\)") != null })
        user.received("79004440101", "code (\\d+) \\(sign_in\\)")!!.forEachIndexed { i, digit -> typeDigit(main, digit, i) }
        assertTrue("feed after sign-in", StartDriver.idleUntil { tab.childFragmentManager.fragments.any { it is LandaTroFragment && it.isVisible } })
        await(main, "Anna")
    }

    @Test
    fun aMistypedSmsDigitIsClearedAndRetypedInItsOwnField() {
        user.signUp("retype@mail.example", "+79004440202")
        val main = AccountUser.launchApp()
        val tab = StartDriver.openTab(main, R.id.navigation_orders)
        type(main, "+79004440202")
        tap(main, "Продолжить")
        await(main, "Введите код из СМС")
        assertTrue("code sent", StartDriver.idleUntil { user.received("79004440202", "code (\\d+) \\(sign_in\\)") != null })
        val code = user.received("79004440202", "code (\\d+) \\(sign_in\\)")!!
        typeDigit(main, code[0], 0)
        typeDigit(main, if (code[1] == '0') '1' else '0', 1)
        // The wrong digit is erased: the cursor stays in its field for the right one
        type(main, "", 1)
        val focused = AccountUser.nodes(main).filter { SemanticsActions.SetText in it.config }
            .indexOfFirst { it.config.getOrNull(SemanticsProperties.Focused) == true }
        assertEquals("focused code field", 1, focused)
        for (i in 1..3) typeDigit(main, code[i], i)
        assertTrue("feed after sign-in", StartDriver.idleUntil { tab.childFragmentManager.fragments.any { it is LandaTroFragment && it.isVisible } })
    }

    @Test
    fun aForgottenPasswordIsResetFromTheMailedLink() {
        user.signUp("reset@mail.example", "+79008880101")
        // The phone has Mail.ru's app, which the check-e-mail screen offers for a "@mail." address
        val mailApp = ComponentName("ru.mail.mailapp", "ru.mail.mailapp.MainActivity")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            installPackage(PackageInfo().apply { packageName = mailApp.packageName; applicationInfo = ApplicationInfo().apply { packageName = mailApp.packageName } })
            addActivityIfNotPresent(mailApp)
            addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val main = AccountUser.launchApp()
        StartDriver.openTab(main, R.id.navigation_orders)
        type(main, "reset@mail.example")
        tap(main, "Продолжить")
        // A wrong password is told on its field
        type(main, "wrongpass")
        tap(main, "Войти")
        await(main, "Неверный пароль")
        tap(main, "Забыли пароль?")
        await(main, "Проверьте почту")
        tap(main, "Перейти в почту")
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertTrue("mail app: $started", started.any { it.component?.packageName == mailApp.packageName })
        await(main, "Забыли пароль?")
        assertTrue(StartDriver.idleUntil { user.received("reset@mail.example", "password reset token (\\w+)") != null })

        // The mailed link, opened with the app
        val token = user.received("reset@mail.example", "password reset token (\\w+)")
        val link = Uri.parse("https://tours.example/reset_password?reset_password_token=$token&email=reset@mail.example")
        var shown = StartDriver.launch(StartDriver.MAIN, Intent(Intent.ACTION_VIEW, link))
        if (!StartDriver.idleUntil(8_000) { StartDriver.visibleText(shown.window.decorView).any { "Новый пароль" in it } }) {
            println("[link] the plain VIEW intent was not routed")
            shown = StartDriver.launch(StartDriver.MAIN, Intent(Intent.ACTION_VIEW, link)
                .putExtra("LINK_ACTION", DeepLinkAction(link.toString(), LinkProvider.NONE)))
        }
        await(shown, "Новый пароль")
        type(shown, "newpass123")
        tap(shown, "Сохранить")
        assertTrue(StartDriver.idleUntil { "auth_token" in user.call("POST", "client/auth", """{"login":"reset@mail.example","password":"newpass123"}""") })
        StartDriver.dump("password_reset", shown)
        // The used link is told as expired, with the resend offered
        val again = StartDriver.launch(StartDriver.MAIN, Intent(Intent.ACTION_VIEW, link).putExtra("LINK_ACTION", DeepLinkAction(link.toString(), LinkProvider.NONE)))
        await(again, "Ссылка недействительна или устарела")
        await(again, "Не пришло письмо?")
    }

    @Test
    fun aFailedResendOfAnExpiredResetLinkIsTold() {
        AccountUser.launchApp()
        // A stale link for an e-mail the backend does not know: the resend is refused
        val link = Uri.parse("https://tours.example/reset_password?reset_password_token=stale&email=nobody@mail.example")
        val shown = StartDriver.launch(StartDriver.MAIN, Intent(Intent.ACTION_VIEW, link)
            .putExtra("LINK_ACTION", DeepLinkAction(link.toString(), LinkProvider.NONE)))
        await(shown, "Ссылка недействительна или устарела")
        tap(shown, "Отправить письмо ещё раз")
        assertTrue("resend refused", StartDriver.idleUntil { user.requested("POST /client/restore_password -> 404") })
        fun told(fm: FragmentManager): Boolean = fm.fragments.any { it is AuthResultDialog || told(it.childFragmentManager) }
        assertTrue("failure dialog", StartDriver.idleUntil { told((shown as FragmentActivity).supportFragmentManager) })
    }

    @Test
    fun aClientsWishListShowsOnItsTabAndBadgeAfterSignIn() {
        val password = user.signUp("wish@mail.example", "+79006660101")
        val client = JsonParser.parseString(user.call("POST", "client/auth", """{"login":"wish@mail.example","password":"$password"}"""))
            .asJsonObject.getAsJsonObject("client")
        user.call("POST", "wishlist/create", """{"id":"${client["wishlist_id"].asString}","type":"hotel","hotel_id":101}""")

        val main = AccountUser.launchApp()
        // Firebase hands the app its push token before the client signs in; the sign-in sends it
        Robolectric.buildService(PushService::class.java).create().get().onNewToken("fcm-token-wish")
        OrdersTabTest.signIn(main, "wish@mail.example", password)
        assertTrue("push token sent", StartDriver.idleUntil { user.requested("POST /devices -> 200") })
        val badge = main.findViewById<TextView>(R.id.wish_list_badge)
        assertTrue(StartDriver.idleUntil { badge.isShown && badge.text == "1" })
        assertTrue(StartDriver.openTab(main, R.id.navigation_wish_list) is WishListFeedScreen)
        await(main, "Kemer Pine Resort")
        assertEquals("1", badge.text)
        StartDriver.dump("wish_list", main)
        assertEquals(listOf<String>(), StartDriver.blankControls(main.window.decorView))
    }
}
