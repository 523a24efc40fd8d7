/*
 * Drives the hotel reviews view model through its two review tabs against HotelApi. Each test
 * builds the view model from a SavedStateHandle carrying the hotel id and the requested tab, both
 * testimonial use cases over one hotels() source, and a presenter whose goBack only counts into
 * backs. Events go in through setEvent, and the tests then wait through api.idleUntil for the
 * flows held in uiState's state to settle. The retry test also collects one flow to record every
 * state it passes through.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_testimonials

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.backnav.TestimonialsPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import level.travel.business_logic.use_case.testimonial.HotelTestimonialUseCase
import level.travel.business_logic.use_case.testimonial.TopHotelTestimonialUseCase
import level.travel.model.dto.LtHotelTestimonialDto
import level.travel.model.enums.HotelTestimonialType
import level.travel.presentation.components.features.hotel.testimonials.TestimonialsState
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.HotelApi
import level.travel.presentation.user_story.tour_feed.modules.hotel_testimonials.view_model.HotelTestimonialsEvent
import level.travel.presentation.user_story.tour_feed.modules.hotel_testimonials.view_model.HotelTestimonialsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Hotel reviews: the screen's view model loads the hotel's own and top-hotels reviews
 * from the API stand-in through the testimonial use cases and HotelFacade.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HotelTestimonialsViewModelTest {

    private lateinit var api: HotelApi
    /**
     * Counts goBack calls. JUnit makes a fresh instance for each test, so every test starts from
     * 0.
     */
    private var backs = 0

    @Before
    fun start() {
        api = HotelApi()
    }

    @After
    fun stop() = api.close()

    private fun viewModel(hotelId: Int): HotelTestimonialsViewModel {
        val hotels = api.hotels()
        return HotelTestimonialsViewModel(
            SavedStateHandle(mapOf("HOTEL_ID" to hotelId, "HOTEL_TESTIMONIAL_TYPE" to HotelTestimonialType.TOP_HOTELS)),
            HotelTestimonialUseCase(hotels), TopHotelTestimonialUseCase(hotels),
            object : TestimonialsPresenter {
                override fun goBack() {
                    backs++
                }
            }
        )
    }

    @Test
    fun bothReviewTabsLoadOnTheChosenTabAndBackLeaves() {
        // The Back event is sent before anything has loaded. The state object read here holds
        // flows, and the asserts below read them as they change.
        val state = viewModel(101).also { it.setEvent(HotelTestimonialsEvent.Back) }.uiState.value
        assertEquals(1, backs)
        // The tab the hotel screen asked for is selected.
        assertEquals(HotelTestimonialType.TOP_HOTELS, state.testimonialTypeFlow.value)
        // idleUntil returns false on timeout, so wrapping it in assertTrue turns a load that never
        // finishes into a failure.
        assertTrue(api.idleUntil {
            state.ltTestimonialsFlow.value is TestimonialsState.Content && state.topTestimonialsFlow.value is TestimonialsState.Content
        })
        val own = (state.ltTestimonialsFlow.value as TestimonialsState.Content).testimonials
        assertTrue(own.isNotEmpty())
        assertTrue(own.all { it.testimonial is LtHotelTestimonialDto })
        assertTrue((state.topTestimonialsFlow.value as TestimonialsState.Content).testimonials.isNotEmpty())
    }

    @Test
    fun failedRequestShowsTheErrorAndRetryLoadsAgain() {
        val viewModel = viewModel(999)
        val state = viewModel.uiState.value
        // With hotel 999 the own-tab load ends in Error. That Error is the starting point for the
        // retry.
        assertTrue(api.idleUntil { state.ltTestimonialsFlow.value is TestimonialsState.Error })

        // Retry clears the error to the loading state, then fails again (the states as a collector sees them).
        val first = state.ltTestimonialsFlow.value
        val seen = mutableListOf<TestimonialsState>()
        // An Unconfined collector starts in this thread and records the flow's current value,
        // first, as soon as it launches. It then records each later value it receives.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { state.ltTestimonialsFlow.collect { seen += it } }
        viewModel.setEvent(HotelTestimonialsEvent.LoadLtTestimonials)
        // The retry's Error must be a different object from first. A type check alone would
        // already pass on first itself.
        val failedAgain = api.idleUntil { state.ltTestimonialsFlow.value.let { it is TestimonialsState.Error && it !== first } }
        // The collector is cancelled before the asserts so that seen stops growing.
        watch.cancel()
        assertTrue("the retry's states: $seen", failedAgain)
        // The expected trace is the old Error, then Empty while reloading, then the new Error.
        assertEquals("the retry's states", listOf(first, TestimonialsState.Empty, state.ltTestimonialsFlow.value), seen)
        // No Back event is sent here, so goBack is never called.
        assertEquals(0, backs)
    }
}
