/*
 * Drives the push-permission view model twice against one application context, so the second run
 * reads what the first stored through SharedPreferencesCache. tapGrant builds a fresh view model
 * and collects its effects on a main-thread scope. It reads the request type that the loaded state
 * offers, taps grant, and waits for exactly one RequestPermission effect carrying that same type.
 * The logged events from both runs go into one list, which the test counts at the end.
 */
package level.travel.rest

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.business_logic.service.SharedPreferencesCache
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.analytic_objects.Event
import level.travel.presentation.user_story.popup.push_permission.PushPermissionEffect
import level.travel.presentation.user_story.popup.push_permission.PushPermissionEvent
import level.travel.model.enums.PushPermissionRequestType
import level.travel.presentation.user_story.popup.push_permission.PushPermissionState
import level.travel.presentation.user_story.popup.push_permission.PushPermissionViewModel
import level.travel.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Popups: the push-permission popup asks the system the first time and sends the user to
 * the settings every time after, remembered in the app's preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopupsTest {

    /**
     * Each tapGrant builds its own SharedPreferencesCache on this context, so what the first call
     * stores is seen by the second.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val events = mutableListOf<Event>()
    /**
     * Appends only the events passed as arguments; eventProvider is never invoked, so any event it
     * would supply is not counted.
     */
    private val logger = object : EventLogger {
        override fun logEvents(vararg events: Event, eventProvider: (suspend () -> Event)?) { this@PopupsTest.events += events }
    }

    private fun tapGrant(): PushPermissionRequestType {
        // Collection runs on the main looper and starts before the tap, so the effect emitted by
        // setEvent is caught.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val vm = PushPermissionViewModel(logger, SharedPreferencesCache(context), SavedStateHandle())
        val effects = mutableListOf<PushPermissionEffect>()
        vm.effectFlow.onEach { effects += it }.launchIn(scope)
        // The cast fails if the view model is not already in the Loaded state right after
        // construction.
        val shown = (vm.state as PushPermissionState.Loaded).requestType
        vm.setEvent(PushPermissionEvent.ClickGrantPermission)
        // Idles up to 5 seconds for the effect; single() below fails on zero effects or on more
        // than one.
        StartDriver.idleUntil(5_000) { effects.isNotEmpty() }
        // Stops the collector so it does not outlive this view model.
        scope.cancel()
        assertEquals(shown, (effects.single() as PushPermissionEffect.RequestPermission).requestType)
        return shown
    }

    @Test
    fun pushPermissionAsksOnceThenOffersTheSettings() {
        // The first call has nothing stored and gets FirstTime; the second finds the stored record
        // and gets Settings.
        assertEquals(PushPermissionRequestType.FirstTime, tapGrant())
        assertEquals(PushPermissionRequestType.Settings, tapGrant())
        // A view and a grant event for each popup shown.
        assertEquals(4, events.size)
    }
}
