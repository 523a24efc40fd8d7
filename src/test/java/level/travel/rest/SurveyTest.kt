package level.travel.rest

import android.app.Application
import app.gateway.AuthRepository
import hits.HitStorageFacade
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.util.concurrent.CopyOnWriteArrayList
import level.travel.NetworkLayerTest
import level.travel.account.AccountStack
import level.travel.business_logic.service.ServiceFactoryByThreeDependencies
import level.travel.business_logic.service.hit_storage.HitStorage
import level.travel.presentation.user_story.survey.SurveyHostPresenter
import level.travel.presentation.user_story.survey.SurveyInteractorFactory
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

    private lateinit var stack: AccountStack
    private val shown = CopyOnWriteArrayList<String>()
    private val router = object : SurveyRouter {
        override fun showSurvey(uuid: String?, clientId: Int?) { shown += "survey $uuid $clientId" }
        override fun showSurveyDone(email: String) { shown += "done $email" }
        override fun showAuthScreen() { shown += "auth" }
    }
    private val log = ByteArrayOutputStream()

    @Before
    fun start() {
        NetworkLayerTest().firebase()
        stack = AccountStack()
        val out = System.out
        System.setOut(PrintStream(object : OutputStream() { override fun write(b: Int) { out.write(b); log.write(b) } }, true))
    }

    @After
    fun close() = stack.close()

    private val surveys by lazy { ServiceFactoryByThreeDependencies.newInstance(stack.cache, stack.clientApi, partOf("isRemoteConfigFetched" to true)) }
    private val presenter by lazy {
        SurveyHostPresenter(router, SurveyInteractorFactory.createInstance(stack.clientFacade, AuthRepository(surveys), HitStorageFacade(partOf<HitStorage>("getUuid" to "hit-7"))))
    }

    @Test
    fun signedInClientCompletesTheSurveyOnce() {
        stack.signUp(email = "anna@example.com")
        val id = stack.clientFacade.loadLocalClient().blockingGet().id
        assertTrue(AuthRepository(surveys).isAuthenticated())

        presenter.onViewReady()
        StartDriver.idleUntil(10_000) { shown.isNotEmpty() }
        assertEquals("survey hit-7 $id", shown[0])

        presenter.waitForAuth()
        StartDriver.idleUntil(10_000) { log.toString().contains("POST /client/survey_done -> 200") }
        assertEquals(listOf("survey hit-7 $id", "done anna@example.com"), shown)
        assertTrue(log.toString().contains("POST /client/survey_done -> 200"))
        assertFalse(AuthRepository(surveys).isAuthenticated())
    }

    @Test
    fun withoutAClientTheSignInComesFirstAndAFailedPostKeepsTheThanks() {
        presenter.onViewReady()
        StartDriver.idleUntil(10_000) { shown.isNotEmpty() }
        assertEquals("survey hit-7 null", shown[0])

        presenter.waitForAuth()
        StartDriver.idleUntil(10_000) { "auth" in shown }
        assertEquals(listOf("survey hit-7 null", "auth"), shown)

        stack.signUp(email = "oleg@example.com")
        stack.server.stop()
        StartDriver.idleUntil(10_000) { shown.size == 3 }
        assertEquals("done oleg@example.com", shown[2])
        // The done flag is written before the post, so the survey is not offered again though the post failed.
        assertTrue(StartDriver.idleUntil(5_000) { !AuthRepository(surveys).isAuthenticated() })
    }
}
