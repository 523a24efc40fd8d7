package level.travel.rest

import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import app.browser.BrowserFragment
import level.travel.LevelTravelApp
import level.travel.R
import level.travel.presentation.user_story.intro.IntroFragment
import level.travel.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * First-launch intro from the app's start: a fresh install shows the intro over the main
 * screen; the user pages through it, opens a legal document, accepts the policies, and the intro
 * closes; the next start shows no intro. A document's up arrow or the back key closes it and leaves the intro.
 * Each document's row reads 'Открыть', and the document's screen is opaque over the intro.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class IntroFromStartTest {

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
    fun theIntroPagesToThePoliciesClosesOnAcceptAndDoesNotShowAgain() {
        val main = StartDriver.launchApp(passIntro = false)
        assertNotNull(Shell.opened(main, IntroFragment::class.java))
        assertNotNull(StartDriver.findText(main, "Все туры в одном месте"))
        for (title in listOf("Просто и быстро", "Мы рядом")) {
            StartDriver.findText(main, "Далее")!!.performClick()
            StartDriver.idleUntil(2_000) { StartDriver.findText(main, title) != null }
            assertNotNull(title, StartDriver.findText(main, title))
        }
        StartDriver.findText(main, "Далее")!!.performClick()
        StartDriver.idleUntil(2_000) { StartDriver.findText(main, "Пользовательское соглашение приложения Example.Tours") != null }
        StartDriver.dump("intro-policies", main)

        // A document opens in the in-app browser over the intro; its up arrow, and the back key, return to the policies.
        val row = StartDriver.findText(main, "Пользовательское соглашение приложения Example.Tours")!!.parent as ViewGroup
        val document = (0 until row.childCount).map(row::getChildAt).single { it is Button }
        assertEquals("Открыть", (document as Button).text.toString())
        for (close in listOf("up", "back")) {
            document.performClick()
            val browser = Shell.opened(main, BrowserFragment::class.java)!!
            // The document covers the intro: its screen is opaque.
            assertEquals(255, (browser.requireView().background as ColorDrawable).alpha)
            val toolbar = browser.requireView().findViewById<Toolbar>(R.id.toolbar_browser)
            if (close == "up") (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton }.performClick()
            else for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) main.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
            assertTrue(close, StartDriver.idleUntil(2_000) { !browser.isAdded })
            assertFalse(close, main.isFinishing)
            assertNotNull(close, StartDriver.findText(main, "Принимаю условия"))
        }

        StartDriver.findText(main, "Принимаю условия")!!.performClick()
        StartDriver.idleUntil(5_000) { Shell.fragments(main.supportFragmentManager).none { it is IntroFragment } }
        assertTrue(Shell.fragments(main.supportFragmentManager).none { it is IntroFragment })
        val cache = (main.application as LevelTravelApp).cacheService
        assertEquals(false, cache.getBoolean("FIRST_LAUNCH", true))
        assertEquals("[]", cache.getString("USER_POLICIES_INTRO_WAIT", null))

        val next = StartDriver.launchApp()
        StartDriver.idleUntil(3_000)
        assertNull(Shell.fragments(next.supportFragmentManager).firstOrNull { it is IntroFragment })
        assertNull(StartDriver.findText(next, "Все туры в одном месте"))
    }
}
