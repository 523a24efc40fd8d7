package level.travel.rest

import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.browser.BrowserFragment
import level.travel.R
import level.travel.account.AccountUser
import level.travel.presentation.user_story.contacts.modules.contacts_faq.view.RalbeZaFragment
import level.travel.presentation.user_story.policies.PoliciesFragment
import level.travel.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * The in-app browser from the contacts tab: a messenger icon opens the support's chat; a question of the FAQ (from the API
 * stand-in) opens its answer in the browser over the contacts page, titled with the question; the
 * page's policies link opens the legal documents, each opening in the browser; back closes a document and leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FaqBrowserTest {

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

    @Test
    fun aQuestionOpensItsAnswerInTheBrowser() {
        AccountUser.clearDroppedComposeFrames()
        val main = StartDriver.launchApp()
        StartDriver.openTab(main, R.id.navigation_contacts)
        // The first of the page's messenger icons (images without text: Telegram, VK, WhatsApp) opens the support's chat
        // in Telegram's app.
        Shell.installTelegram(main)
        val icons = { AccountUser.nodes(main).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config } }
        assertTrue(StartDriver.idleUntil(5_000) { icons().size == 3 })
        icons().minBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!()
        assertTrue("https://telegram.me/ExampleSupportBot" in Shell.startedLinks(main))
        AccountUser.tap(main, "Как оплатить тур")

        val browser = Shell.opened(main, BrowserFragment::class.java)
        assertNotNull("the answer opens in the browser", browser)
        assertTrue(browser!!.parentFragment is RalbeZaFragment)
        val view = browser.requireView()
        assertEquals("Как оплатить тур", view.findViewById<Toolbar>(R.id.toolbar_browser).title)
        assertTrue(shadowOf(view.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.endsWith("faq/payment"))

        // Back closes the answer; the policies link opens the legal documents, and a document opens in the browser.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) main.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        assertTrue(StartDriver.idleUntil(3_000) { !browser.isAdded })
        AccountUser.tap(main, "Политика конфиденциальности")
        val policies = Shell.opened(main, PoliciesFragment::class.java)
        assertNotNull("the legal documents open", policies)
        // The documents list covers the contacts page: its screen is opaque.
        assertEquals(255, (policies!!.requireView().background as ColorDrawable).alpha)
        val title = "Политика конфиденциальности ООО «Пример Турс»"
        assertTrue(StartDriver.idleUntil(3_000) { StartDriver.findText(main, title) != null })
        val row = StartDriver.findText(main, title)!!.parent as ViewGroup
        (0 until row.childCount).map(row::getChildAt).single { it is Button }.performClick()
        val document = Shell.opened(main, BrowserFragment::class.java)
        assertTrue(document?.parentFragment === policies)
        assertEquals("https://tours.example/articles/privacy_policy_example_tours", shadowOf(document!!.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        StartDriver.dump("faq-browser", main)
        // Back closes the document and leaves the documents list.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) main.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        assertTrue(StartDriver.idleUntil(3_000) { !document.isAdded })
        assertTrue(policies!!.isAdded)
        assertNotNull(StartDriver.findText(main, title))
    }
}
