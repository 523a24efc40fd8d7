/*
 * Checks the contacts FAQ view model over a real network stack aimed at a local ApiServer.
 * viewModel sets the endpoint property and builds NetworkModule's countries API into HelpFacade
 * and RalbeZaLinksUseCase, with a logger that only collects events. One test loads the links and
 * logs a support action. The other points at a stopped server and expects the error state.
 */
package level.travel.rest

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import environment.EndpointProvider
import level.travel.GsonJsonConverter
import level.travel.NetworkLayerTest
import level.travel.business_logic.facade.help.HelpFacade
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.contacts.RalbeZaLinksUseCase
import level.travel.model.analytic_objects.Event
import level.travel.model.enums.SupportAction
import level.travel.network.NetworkModule
import level.travel.presentation.user_story.contacts.modules.contacts_faq.view_model.FaqState
import level.travel.presentation.user_story.contacts.modules.contacts_faq.view_model.RalbeZaViewModel
import level.travel.presentation.util.extensions.supportActionUri
import level.travel.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/** Contacts tab: the FAQ links come from references/get_faq_links through HelpFacade. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactsFaqTest {

    /**
     * Filled only by logger. JUnit creates a new instance for each test, so each test gets a fresh
     * list.
     */
    private val events = mutableListOf<Event>()
    private val logger = object : EventLogger {
        override fun logEvents(vararg events: Event, eventProvider: (suspend () -> Event)?) {
            // The vararg array is appended element by element, and eventProvider is ignored.
            this@ContactsFaqTest.events += events
        }
    }

    @Before
    fun firebase() = NetworkLayerTest().firebase()

    private fun viewModel(url: String): RalbeZaViewModel {
        // The property is set before NetworkModule builds its sources, and each test clears it in
        // its finally block.
        System.setProperty(EndpointProvider.URL_PROPERTY, url)
        val module = NetworkModule()
        val api = module.provideCountriesApi(module.provideDebugLevelTravelSource(module.provideRequestParams(GsonJsonConverter())))
        return RalbeZaViewModel(SavedStateHandle(), RalbeZaLinksUseCase(HelpFacade(api)), logger)
    }

    @Test
    fun faqLinksAreShownAndSupportActionsLogged() {
        val server = ApiServer.start(0)
        try {
            val vm = viewModel(server.baseUrl())
            assertTrue(vm.state is FaqState.Loading)
            vm.requestFaqLinks()
            // The wait's result is not checked. Instead, the cast below fails the test if the
            // state is not Content.
            StartDriver.idleUntil { vm.state !is FaqState.Loading }
            val faqs = (vm.state as FaqState.Content).faqs
            assertEquals(listOf("Как оплатить тур", "Документы для поездки", "Отмена и возврат"), faqs.map { it.title })
            assertTrue(faqs.first().link.endsWith("faq/payment"))

            vm.logSupportAction(SupportAction.Telegram)
            // A single support action logs exactly one event.
            assertEquals(1, events.size)
            assertEquals("telegram.me", SupportAction.Telegram.supportActionUri().host)
        } finally {
            System.clearProperty(EndpointProvider.URL_PROPERTY)
            server.stop()
        }
    }

    @Test
    fun failedRequestShowsTheErrorPage() {
        val server = ApiServer.start(0)
        val url = server.baseUrl()
        // Stopping the server before building the view model leaves a URL with nothing listening,
        // so the request fails.
        server.stop()
        try {
            val vm = viewModel(url)
            vm.requestFaqLinks()
            StartDriver.idleUntil { vm.state !is FaqState.Loading }
            assertTrue(vm.state is FaqState.Error)
        } finally {
            // Only the property is cleared here, because the server is already stopped.
            System.clearProperty(EndpointProvider.URL_PROPERTY)
        }
    }
}
