/*
 * Drives the hotel testimonials screen. It reads the hotel id and testimonial type from saved
 * state, starts both testimonial loads on creation, and turns user events into reloads, type
 * changes or back navigation. Each load runs in its own coroutine, marks its list Empty, calls its
 * fetcher and then writes Content or Error into the matching state flow. The two lists never share
 * a flow, so a failure in one leaves the other untouched.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_testimonials.view_model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import level.travel.TravelLogger
import level.travel.business_logic.use_case.testimonial.HotelTestimonialFetcher
import level.travel.business_logic.use_case.testimonial.TopHotelTestimonialFetcher
import level.travel.model.dto.LtHotelTestimonialDto
import level.travel.model.dto.TopHotelsTestimonialDto
import level.travel.model.enums.HotelTestimonialType
import level.travel.presentation.components.features.hotel.testimonials.TestimonialsState
import level.travel.presentation.components.features.hotel.testimonials.toTestimonialStates
import level.travel.presentation.components.view_model.BaseViewModel
import app.backnav.TestimonialsPresenter
import level.travel.presentation.components.view_model.NavigationState

class HotelTestimonialsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val hotelTestimonialsUseCase: HotelTestimonialFetcher,
    private val topHotelTestimonialsUseCase: TopHotelTestimonialFetcher,
    private val router: TestimonialsPresenter
) : BaseViewModel<HotelTestimonialsEvent, HotelTestimonialsState, NavigationState>() {

    /**
     * This value is read from saved state on every access. If the HOTEL_ID key is missing, the
     * delegate's non-null assertion makes the read throw.
     */
    private val hotelId: Int by savedStateHandle.delegate("HOTEL_ID")
    /**
     * This property is declared before the init block, so it is already set when init copies it
     * into the state. A missing key throws IllegalStateException during construction.
     */
    private var testimonialType: HotelTestimonialType =
        checkNotNull(savedStateHandle.get<HotelTestimonialType>("HOTEL_TESTIMONIAL_TYPE"))

    /**
     * LEVEL_TRAVEL is only a starting value, which init replaces with the type passed in saved
     * state.
     */
    override fun createInitialState(): HotelTestimonialsState.Default {
        return HotelTestimonialsState.Default(
            selectedTestimonialType = HotelTestimonialType.LEVEL_TRAVEL
        )
    }

    init {
        state.testimonialTypeFlow.value = testimonialType
        // Both lists load independently and concurrently, each in its own coroutine.
        loadLtTestimonials(hotelId)
        loadTopTestimonials(hotelId)
    }

    override fun handleEvent(event: HotelTestimonialsEvent) {
        when (event) {
            is HotelTestimonialsEvent.LoadLtTestimonials -> {
                loadLtTestimonials(hotelId)
            }

            is HotelTestimonialsEvent.LoadTopTestimonials -> {
                loadTopTestimonials(hotelId)
            }

            is HotelTestimonialsEvent.SelectType -> {
                // Writes the chosen type back to saved state under the same key that is read at
                // construction.
                savedStateHandle["HOTEL_TESTIMONIAL_TYPE"] = event.type
            }

            is HotelTestimonialsEvent.Back -> {
                router.goBack()
            }
        }
    }

    private fun loadLtTestimonials(hotelId: Int) {
        viewModelScope.launch {
            // Resetting the list to Empty first means a retry after an Error no longer shows the
            // old error while the request runs.
            setLtLoading()

            // The fetch outcome is handled through onSuccess and onFailure, so a failure ends in
            // an Error state instead of escaping the coroutine.
            hotelTestimonialsUseCase.fetchTestimonials(
                hotelId
            ).onSuccess {
                onLtTestimonialsLoaded(it)
            }.onFailure {
                onLtRequestFailed(it)
            }
        }
    }

    private fun loadTopTestimonials(hotelId: Int) {
        viewModelScope.launch {
            setTopLoading()

            topHotelTestimonialsUseCase.fetchTopHotelTestimonials(
                hotelId
            ).onSuccess {
                onTopTestimonialsLoaded(it)
            }.onFailure {
                onTopRequestFailed(it)
            }
        }
    }

    private fun onLtTestimonialsLoaded(
        ltHotelTestimonialDtos: List<LtHotelTestimonialDto>
    ) {
        TravelLogger.logInfo("Acme.Trips testimonials load success")
        state.ltTestimonialsFlow.value =
            TestimonialsState.Content(ltHotelTestimonialDtos.toTestimonialStates())
    }

    private fun onTopTestimonialsLoaded(
        topHotelTestimonialDtos: List<TopHotelsTestimonialDto>
    ) {
        TravelLogger.logInfo("Top Hotel testimonials load success")
        state.topTestimonialsFlow.value =
            TestimonialsState.Content(topHotelTestimonialDtos.toTestimonialStates())
    }

    /**
     * Wraps the cause with a context message before logging it. If the cause has no message,
     * string concatenation puts the text null after the colon.
     */
    private fun onLtRequestFailed(exception: Throwable) {
        TravelLogger.logError(
            Exception("Acme.Trips testimonials request is failed: " + exception.message, exception)
        )
        state.ltTestimonialsFlow.value =
            TestimonialsState.Error(exception)
    }

    private fun onTopRequestFailed(exception: Throwable) {
        TravelLogger.logError(
            Exception("Top Hotel testimonials request is failed: " + exception.message, exception)
        )
        state.topTestimonialsFlow.value =
            TestimonialsState.Error(exception)
    }

    /**
     * Empty serves as the loading marker, so the view sees the same value before the first load
     * and during any reload.
     */
    private fun setLtLoading() {
        TravelLogger.logInfo("Acme.Trips testimonials is loading")
        state.ltTestimonialsFlow.value =
            TestimonialsState.Empty
    }

    private fun setTopLoading() {
        TravelLogger.logInfo("Top Hotel testimonials is loading")
        state.topTestimonialsFlow.value =
            TestimonialsState.Empty
    }
}

// Property delegate backed by the saved state; falls back to the property name when no key is given.
private fun <T> SavedStateHandle.delegate(key: String? = null): ReadWriteProperty<Any, T> =
    object : ReadWriteProperty<Any, T> {
        // Uses the given key, which is HOTEL_ID here, or the property name when no key is given.
        // The non-null assertion turns a missing value into a NullPointerException.
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            return get<T>(key ?: property.name)!!
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            set(key ?: property.name, value)
        }
    }
