/*
 * Drives IntroViewModel directly, without a screen. A map-backed cache is shared by the policies
 * service and the view model, and three objects record the events, triggers and tracked parameter
 * keys they receive. The test counts the scenes before and after the policies are accepted, then
 * sends the screen-viewed and next events and checks the trigger and effect they produce.
 */
package level.travel.rest

import analytics2.AnalyticsTracker
import android.app.Application
import android.widget.FrameLayout
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import api.LegalDocumentsApiImpl
import app.gateway.UserPolicyRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.business_logic.service.CacheService
import level.travel.business_logic.service.UserPoliciesService
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.core.TriggerDispatcher
import level.travel.model.analytic_objects.Event
import level.travel.presentation.TriggerType
import level.travel.presentation.user_story.intro.IntroEffect
import level.travel.presentation.user_story.intro.IntroEvent
import level.travel.presentation.user_story.intro.IntroViewModel
import level.travel.presentation.user_story.intro.PolicyScene
import level.travel.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** First-launch intro: three info scenes, then the policies to accept, then the push trigger. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntroTest {

    /**
     * Each getter casts the stored value and returns the default when the key is absent or maps to
     * null. Because the service and the view model share this cache, the test can read back what
     * they write.
     */
    private val cache = object : CacheService {
        val map = mutableMapOf<String, Any?>()
        override fun getString(key: String, defValue: String?) = map[key] as String? ?: defValue
        override fun getInt(key: String, defValue: Int) = map[key] as Int? ?: defValue
        override fun getBoolean(key: String, defValue: Boolean) = map[key] as Boolean? ?: defValue
        override fun getLong(key: String, defValue: Long) = map[key] as Long? ?: defValue
        override fun put(key: String, value: Any?) { map[key] = value }
    }
    private val events = mutableListOf<Event>()
    private val triggers = mutableListOf<TriggerType>()
    /**
     * Holds the parameter keys of each tracked event rather than event names, which is where
     * "Introduction" is looked for.
     */
    private val screens = mutableListOf<String>()

    /**
     * Also returns the repository, so the test can check which policies still wait for acceptance.
     */
    private fun viewModel(): Pair<IntroViewModel, UserPolicyRepository> {
        val service = UserPoliciesService(cache, LegalDocumentsApiImpl())
        // Blocks until the refresh completes, so the policies are loaded before the first
        // provideScenes call; the test's non-empty check relies on this.
        service.refreshPolicies().blockingAwait()
        val policies = UserPolicyRepository(service)
        val logger = object : EventLogger {
            // Appends every event it is given; the lazy eventProvider is ignored.
            override fun logEvents(vararg events: Event, eventProvider: (suspend () -> Event)?) { this@IntroTest.events += events }
        }
        val dispatcher = object : TriggerDispatcher {
            override fun dispatchTriggers(vararg triggers: TriggerType) { this@IntroTest.triggers += triggers }
        }
        val tracker = object : AnalyticsTracker {
            override fun logEvent(eventName: String, params: Map<String, Any>) { screens += params.keys }
            override fun logSafeEvent(actionRequiresLogging: String, objectWithParams: Any?, parametersListKey: String?, lastFilterKey: String?) = Unit
        }
        return IntroViewModel(SavedStateHandle(), logger, dispatcher, policies, tracker, cache) to policies
    }

    @Test
    fun policiesAreAcceptedOnceThenTheIntroClosesWithThePushTrigger() {
        val (vm, policies) = viewModel()
        val root = FrameLayout(ApplicationProvider.getApplicationContext())

        val scenes = vm.provideScenes(root)
        // Building the scenes records FIRST_LAUNCH as false in the shared cache.
        assertEquals(false, cache.map["FIRST_LAUNCH"])
        // Four scenes: the three info scenes plus the policy scene, which is added while policies
        // are pending.
        assertEquals(4, scenes.size)
        val policyScene = scenes.last() as PolicyScene
        assertTrue(policies.getPolicies().isNotEmpty())

        // Binding the policy scene plays the acceptance. One event is logged and the pending list
        // empties, so the next call yields three scenes.
        policyScene.onBind() // the user taps "agree"
        assertEquals(1, events.size)
        assertTrue(policies.getPolicies().isEmpty())
        // Accepted policies are not asked again: three scenes, the last one goes to search.
        assertEquals(3, vm.provideScenes(root).size)

        val effects = mutableListOf<IntroEffect>()
        // Main.immediate lets launchIn start collecting on the test's thread at once, before the
        // events below are sent.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        vm.effectFlow.onEach { effects += it }.launchIn(scope)
        vm.setEvent(IntroEvent.ScreenViewedEvent)
        vm.setEvent(IntroEvent.NextClickedEvent)
        StartDriver.idleUntil(5_000) { effects.isNotEmpty() }
        // Cancelling stops the collector, so no later effect can change the list being checked.
        scope.cancel()
        assertEquals(listOf(TriggerType.PushPermission), triggers)
        // single fails if any extra effect arrived, so this requires exactly one CloseEffect.
        assertTrue(effects.single() is IntroEffect.CloseEffect)
        assertTrue("Introduction" in screens)
    }
}
