package level.travel.rest

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration
import app.storage2.RateAppPrefs
import java.util.Date
import level.travel.business_logic.use_case.core.TriggerDispatcher
import level.travel.presentation.TriggerType
import level.travel.presentation.user_story.popup.push_permission.PushPermissionPopupFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.ResultsStart
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
import level.travel.presentation.user_story.auth.view.AuthFragment
import level.travel.presentation.user_story.auth.view.AuthSuggestionPopupFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.FeedWishHeartTest
import level.travel.account.AccountUser
import level.travel.presentation.user_story.survey.SurveyFragment
import level.travel.model.dto.DestinationDto
import level.travel.R
import android.webkit.WebView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * Popups and triggers from the app's start, for a user who went through the intro before:
 * the start fires the push-permission trigger, whose popup asks the system for the permission; the
 * feed's heart on a hotel suggests a guest signs in, and its survey banner opens the in-app web survey, which asks a guest to sign in when its
 * page is done and then thanks the signed-in client; a paid order's rate-app trigger asks
 * Play's in-app review, and the review's outcome decides whether the interest is kept. Each intent
 * the main screen gets asks Play for an in-app update (remote config `updates_version`).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PopupsFromStartTest {

    companion object {
        private lateinit var api: ApiServer
        private val log = ByteArrayOutputStream()

        @JvmStatic
        @BeforeClass
        fun startApi() {
            val out = System.out
            System.setOut(PrintStream(object : OutputStream() {
                override fun write(b: Int) { out.write(b); synchronized(log) { log.write(b) } }
            }, true))
            api = StartDriver.startApi()
        }

        @JvmStatic
        @AfterClass
        fun stopApi() = api.stop()
    }

    @Test
    fun theTriggersShowThePushPermissionOpenTheWebSurveyAndAskForAReview() {
        Shell.returningUserWith("survey_enabled" to "true", "updates_version" to "flexible",
            "experiment_favourites_auth" to """{"variant":"default","value":"with_always_auth"}""")

        val main = StartDriver.launchApp()
        // The trigger shows its popup two seconds after the start.
        later(3)
        val push = Shell.opened(main, PushPermissionPopupFragment::class.java, 10_000)
        assertNotNull("the push-permission popup", push)
        val pushWindow = push!!.requireDialog().window!!.decorView
        assertTrue(StartDriver.idleUntil(5_000) { "Включите уведомления" in StartDriver.visibleText(pushWindow) })
        assertTrue(ResultsStart.tapText(pushWindow, "Разрешить"))
        assertTrue(StartDriver.idleUntil(5_000) { !push.isAdded })
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(main).lastRequestedPermission?.requestedPermissions?.toList())
        // The popup's events reach the stand-in as hits (HitStorageService).
        assertTrue(StartDriver.idleUntil(15_000) { synchronized(log) { log.toString() }.contains("[api] track: ") })

        // Play's update service (the stand-in) offered no update at the start. A flexible update it offers is asked
        // for only when the installed version is over three days stale, and then Play shows its update dialog.
        val update = field(field(field(activityViewModel(main), "checkForUpdates"), "appUpdateService"), "appUpdateManager") as FakeAppUpdateManager
        assertFalse(update.isConfirmationDialogVisible)
        update.setUpdateAvailable(2)
        update.setClientVersionStalenessDays(3)
        Shell.newIntent(main, Intent(main, main.javaClass))
        assertFalse(update.isConfirmationDialogVisible)
        update.setClientVersionStalenessDays(4)
        Shell.newIntent(main, Intent(main, main.javaClass))
        assertTrue(StartDriver.idleUntil(3_000) { update.isConfirmationDialogVisible })
        update.userRejectsUpdate()

        val tab = ResultsStart.search(main, DestinationDto(countryId = 5, countryName = "Таиланд", countryCode = "TH"))
        val feed = { ResultsStart.all(tab).filterIsInstance<MelroNixFragment>().firstOrNull { it.view != null } }
        assertTrue("the feed opens", StartDriver.idleUntil(30_000) { feed()?.binding?.toursList?.adapter?.itemCount ?: 0 > 5 })
        // A guest's heart on a hotel suggests signing in (remote config's favourites experiment asks every
        // time); the suggestion's button opens the sign-in.
        val signIns = { Shell.fragments(main.supportFragmentManager).count { it is AuthFragment } }
        val list = feed()!!.binding.toursList
        // A cell that the search's next status rebuilds within the heart's 300 ms drops its tap; the user taps again.
        val suggestion = (1..3).firstNotNullOfOrNull { _ ->
            assertTrue("a heart", StartDriver.idleUntil(10_000) {
                (0 until list.adapter!!.itemCount).any { i -> list.scrollToPosition(i); StartDriver.idleUntil(50); FeedWishHeartTest.tapHeart(list, "Phuket Palm Village") }
            })
            Shell.opened(main, AuthSuggestionPopupFragment::class.java)
        }
        assertNotNull("the sign-in suggestion", suggestion)
        AccountUser.tapInDialog("Вход или регистрация")
        assertTrue(StartDriver.idleUntil(5_000) { signIns() == 1 })
        // The guest closes it (its top bar's cross, the screen's one clickable without text) without signing in.
        val suggested = Shell.fragments(main.supportFragmentManager).single { it is AuthFragment }
        AccountUser.nodes(suggested.requireView()).single { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && SemanticsProperties.EditableText !in it.config }
            .config[SemanticsActions.OnClick].action!!()
        assertTrue(StartDriver.idleUntil(5_000) { signIns() == 0 })
        // The feed's survey banner (remote config `survey_enabled`) opens the web survey; its page's
        // done redirect asks a guest to sign in first. The banner comes with a feed of enough hotels, which the
        // search's later status can bring while the user scrolls: the user scrolls through the feed again.
        var banner: View? = null
        StartDriver.idleUntil(30_000) {
            banner = (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { i ->
                list.scrollToPosition(i)
                StartDriver.idleUntil(100)
                StartDriver.findText(main, "Пройти опрос")
            }
            banner != null
        }
        assertNotNull("the survey banner: ${StartDriver.visibleText(list)}", banner)
        banner!!.performClick()
        val page = Shell.opened(main, SurveyFragment::class.java)
        assertNotNull("the web survey", page)
        val web = page!!.requireView().findViewById<WebView>(R.id.web_view)
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://www.survio.com/survey/d/"))
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://company.example/survey_done")
        assertTrue("the sign-in screen", StartDriver.idleUntil(8_000) { signIns() == 1 })
        // The guest signs in there: the survey thanks the client, naming the e-mail its results go to, and the stand-in
        // hears that the client took it.
        AccountUser(api.baseUrl()).use { user ->
            val password = user.signUp("survey@mail.example", "+79008880404")
            AccountUser.type(main, "survey@mail.example")
            AccountUser.tap(main, "Продолжить")
            AccountUser.await(main, "Забыли пароль?")
            AccountUser.type(main, password)
            AccountUser.tap(main, "Войти")
            AccountUser.await(main, "Спасибо! Мы отправим результаты на survey@mail.example")
            assertTrue(StartDriver.idleUntil(5_000) { user.requested("POST /client/survey_done -> 200") })
        }

        // A paid order (RateAppDateSaver) makes the user a candidate; the payment's rate-app trigger
        // asks Play for the review, whose flow (the stand-in's) completes: the prompt's date is kept and the interest spent.
        val rate = RateAppPrefs(main.application).apply { setSuccessPaymentDate(Date()) }
        (field(activityViewModel(main), "trigger") as TriggerDispatcher).dispatchTriggers(TriggerType.RateApp)
        later(4)
        assertTrue(StartDriver.idleUntil(3_000) { rate.getShowDate() != null })
        assertNull(rate.getSuccessPaymentDate())
        assertFalse(Shell.fragments(main.supportFragmentManager).any { it is PushPermissionPopupFragment })
    }

    /** Lets [seconds] pass on the main looper's clock (the triggers' and popups' delays). */
    private fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The main screen's view model. */
    private fun activityViewModel(main: androidx.appcompat.app.AppCompatActivity): Any {
        val field = generateSequence<Class<*>>(main.javaClass) { it.superclass }.firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == "activityViewModel" } }
        return field.apply { isAccessible = true }.get(main)
    }

    private fun field(owner: Any, name: String): Any = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}
