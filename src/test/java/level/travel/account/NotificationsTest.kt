/*
 * Drives NotificationsViewModel against the account backend that AccountStack sets up, with a
 * router that only records the links it is asked to open. A signed-up client's token loads the
 * inbox, and clicking its notification reaches openLink. An unknown token ends in the error state.
 */
package level.travel.account

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.storage2.NotificationStatePrefs
import level.travel.NetworkLayerTest
import level.travel.business_logic.use_case.notifications.NotificationsLoadUseCase
import level.travel.business_logic.use_case.notifications.PrefsLastFetchTimeProvider
import level.travel.business_logic.use_case.notifications.PrefsNotificationIdsProvider
import level.travel.business_logic.use_case.notifications.PrefsNotificationsResetter
import level.travel.presentation.user_story.client_profile.notifications.NotificationsEvent
import level.travel.presentation.user_story.client_profile.notifications.NotificationsRouter
import level.travel.presentation.user_story.client_profile.notifications.NotificationsState
import level.travel.presentation.user_story.client_profile.notifications.NotificationsViewModel
import level.travel.start.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Notifications inbox: mobile_notifications of the signed-in client, opened by link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsTest {

    /**
     * Built anew before each test and closed after it, so each test gets its own AccountStack.
     */
    private lateinit var stack: AccountStack
    private val opened = mutableListOf<String>()

    @Before
    fun start() {
        NetworkLayerTest().firebase()
        stack = AccountStack()
    }

    @After
    fun stop() = stack.close()

    /**
     * All three prefs-based providers share one NotificationStatePrefs; SetAuthToken is sent
     * before Reload so the load runs with that token.
     */
    private fun inbox(token: String): NotificationsViewModel {
        val prefs = NotificationStatePrefs(stack.context)
        val router = object : NotificationsRouter {
            override fun goBack() = Unit
            override fun openLink(link: String) { opened += link }
        }
        return NotificationsViewModel(router, NotificationsLoadUseCase(stack.clientFacade), PrefsLastFetchTimeProvider(prefs),
            PrefsNotificationIdsProvider(prefs), PrefsNotificationsResetter(prefs), SavedStateHandle()).apply {
            setEvent(NotificationsEvent.SetAuthToken(token))
            setEvent(NotificationsEvent.Reload)
        }
    }

    @Test
    fun signedUpClientSeesTheWelcomeNotificationAndOpensIt() {
        val vm = inbox(stack.signUp())
        // The load is asynchronous: idleUntil returns whether the state became Loaded, and false
        // fails the test.
        assertTrue(StartDriver.idleUntil { vm.state is NotificationsState.Loaded })
        val loaded = vm.state as NotificationsState.Loaded
        assertEquals(listOf("Добро пожаловать!"), loaded.notifications.map { it.title })
        // opened is checked right after the event, with no idling in between.
        vm.setEvent(NotificationsEvent.NotificationClicked(loaded.notifications[0]))
        assertEquals(listOf("https://tours.example/client"), opened)
    }

    @Test
    fun anUnknownSessionShowsTheErrorWithRetry() {
        // A token the backend does not know as a session; the test waits only for Error and does
        // not try a retry.
        val vm = inbox("expired")
        assertTrue(StartDriver.idleUntil { vm.state is NotificationsState.Error })
    }
}
