/*
 * Tests the survey host presenter against AccountStack's account server, with a router that
 * records each screen it is asked to show as a string and a hit storage whose uuid is hit-7.
 * Progress is observed two ways: through the router's records and through the server's request
 * lines copied from System.out. onViewReady shows the survey. waitForAuth then either shows the
 * done screen and posts client/survey_done, or shows sign-in and waits for a later sign-up. The
 * last test mounts the real host fragment, so removing it shows whether a pending wait is dropped.
 */
package level.travel.rest

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.gateway.AuthRepository
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import hits.HitStorageFacade
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.util.concurrent.CopyOnWriteArrayList
import level.travel.NetworkLayerTest
import level.travel.R
import level.travel.account.AccountStack
import level.travel.business_logic.service.ServiceFactoryByThreeDependencies
import level.travel.business_logic.service.hit_storage.HitStorage
import level.travel.presentation.user_story.survey.SurveyHostFragment
import level.travel.presentation.user_story.survey.SurveyHostPresenter
import level.travel.presentation.user_story.survey.SurveyInteractorFactory
import level.travel.presentation.user_story.survey.SurveyPresenter
import level.travel.presentation.user_story.survey.SurveyRouter
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.partOf
import level.travel.start.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * In-app web survey: the host opens the survey page with the hit id and the client's id;
 * once the page is done, a signed-in client sees the thank-you screen and the survey is posted to
 * client/survey_done and not offered again; without a client the sign-in screen comes first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyTest {

    /**
     * Created fresh in start and closed after each test, so clients and server state do not carry
     * over.
     */
    private lateinit var stack: AccountStack
    /**
     * Router calls can come from background threads while the test reads the list, hence a
     * thread-safe list.
     */
    private val shown = CopyOnWriteArrayList<String>()
    private val router = object : SurveyRouter {
        // Recorded as "survey <uuid> <clientId>", so a missing client shows up as "null".
        override fun showSurvey(uuid: String?, clientId: Int?) { shown += "survey $uuid $clientId" }
        override fun showSurveyDone(email: String) { shown += "done $email" }
        override fun showAuthScreen() { shown += "auth" }
    }
    /**
     * Receives every byte printed during the test; the assertions search it for the server's
     * request line.
     */
    private val log = ByteArrayOutputStream()

    @Before
    fun start() {
        NetworkLayerTest().firebase()
        stack = AccountStack()
        val out = System.out
        // Each byte goes both to the previous System.out and to log, with auto-flush on.
        System.setOut(PrintStream(object : OutputStream() { override fun write(b: Int) { out.write(b); log.write(b) } }, true))
    }

    @After
    fun close() = stack.close()

    /**
     * Lazy, so it is built only after start has created the stack it reads from.
     */
    private val surveys by lazy { ServiceFactoryByThreeDependencies.newInstance(stack.cache, stack.clientApi, partOf("isRemoteConfigFetched" to true)) }
    private val presenter by lazy {
        // Built lazily as well, and shares stack's client facade with the sign-ups that the tests
        // perform later.
        SurveyHostPresenter(router, SurveyInteractorFactory.createInstance(stack.clientFacade, AuthRepository(surveys), HitStorageFacade(partOf<HitStorage>("getUuid" to "hit-7"))))
    }

    @Test
    fun signedInClientCompletesTheSurveyOnce() {
        stack.signUp(email = "anna@example.com")
        val id = stack.clientFacade.loadLocalClient().blockingGet().id
        // isAuthenticated here reads as whether the survey is still due: true before completion,
        // false after.
        assertTrue(AuthRepository(surveys).isAuthenticated())

        presenter.onViewReady()
        StartDriver.idleUntil(10_000) { shown.isNotEmpty() }
        assertEquals("survey hit-7 $id", shown[0])

        presenter.waitForAuth()
        // Completion is seen only in the server's log, so the test idles until the POST line
        // appears.
        StartDriver.idleUntil(10_000) { log.toString().contains("POST /client/survey_done -> 200") }
        assertEquals(listOf("survey hit-7 $id", "done anna@example.com"), shown)
        assertTrue(log.toString().contains("POST /client/survey_done -> 200"))
        assertFalse(AuthRepository(surveys).isAuthenticated())
    }

    @Test
    fun withoutAClientTheSignInComesFirstAndAFailedPostKeepsTheThanks() {
        presenter.onViewReady()
        StartDriver.idleUntil(10_000) { shown.isNotEmpty() }
        // Without a sign-up there is no local client, so the client id is null.
        assertEquals("survey hit-7 null", shown[0])

        presenter.waitForAuth()
        StartDriver.idleUntil(10_000) { "auth" in shown }
        assertEquals(listOf("survey hit-7 null", "auth"), shown)

        // Signing up resumes the presenter that is waiting for auth; the server is stopped right
        // after, so the post that follows fails.
        stack.signUp(email = "oleg@example.com")
        stack.server.stop()
        StartDriver.idleUntil(10_000) { shown.size == 3 }
        assertEquals("done oleg@example.com", shown[2])
        // The done flag is written before the post, so the survey is not offered again though the post failed.
        assertTrue(StartDriver.idleUntil(5_000) { !AuthRepository(surveys).isAuthenticated() })
    }

    /** The survey's host screen in [parent], which gives it [presenter] as the app's injector does. */
    class Parent : Fragment(), HasAndroidInjector {
        var presenter: SurveyPresenter? = null
        /**
         * Hands the test's presenter to the host fragment when it injects itself; presenter!!
         * throws if it was never set.
         */
        override fun androidInjector() = AndroidInjector<Any> { (it as SurveyHostFragment).presenter = presenter!! }
        /**
         * Gives the child host a container with the id it is added to.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) =
            FrameLayout(inflater.context).apply { id = R.id.fragment_placeholder }
    }

    @Test
    fun aGuestWhoLeavesTheSignInIsNoLongerAwaited() {
        val parent = Parent().also { it.presenter = presenter }
        // setup() takes the activity to resumed, and commitNow adds the parent synchronously so
        // its child manager is ready.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
            .beginTransaction().add(android.R.id.content, parent).commitNow()
        val host = SurveyHostFragment.createInstance()
        parent.childFragmentManager.beginTransaction().add(R.id.fragment_placeholder, host).commitNow()
        StartDriver.idleUntil(10_000) { shown.isNotEmpty() }
        // No client is signed in, so finishing the survey leads to the sign-in screen.
        host.onSurveyDone()
        StartDriver.idleUntil(10_000) { "auth" in shown }

        // The guest leaves the survey without signing in, and signs in later elsewhere.
        parent.childFragmentManager.beginTransaction().remove(host).commitNow()
        stack.signUp(email = "oleg@example.com")
        // Waits up to 5 seconds for a third screen; if the removed host's wait was dropped, none
        // arrives and the list stays at two.
        StartDriver.idleUntil(5_000) { shown.size > 2 }
        assertEquals(listOf("survey hit-7 null", "auth"), shown)
    }
}
