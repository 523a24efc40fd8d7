/*
 * Hosts the hotel testimonials screen as Compose content inside a fragment. The view model's UI
 * state is collected, and its three flows are handed to the page. Every user action on the page,
 * such as going back, retrying either list or switching tabs, is sent back to the view model as an
 * event. newInstance packs the hotel id and testimonial type into the fragment arguments.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_testimonials.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import level.travel.model.enums.HotelTestimonialType
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.features.hotel.testimonials.HotelTestimonialsPage
import level.travel.presentation.user_story.tour_feed.modules.hotel_testimonials.view_model.HotelTestimonialsEvent
import level.travel.presentation.user_story.tour_feed.modules.hotel_testimonials.view_model.HotelTestimonialsViewModel
import level.travel.presentation.util.theme.LevelTravelTheme

class HotelTestimonialsFragment() : ViewModelLayoutFragment() {
    /**
     * The viewModels delegate creates this lazily on first access and keeps it across
     * configuration changes for as long as the fragment lives.
     */
    private val viewModel by viewModels<HotelTestimonialsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = ComposeView(requireContext()).apply {
        setContent {
            LevelTravelTheme {
                // collectAsState recomposes this content whenever uiState emits. The page receives
                // the flows themselves, not their current values.
                val state by viewModel.uiState.collectAsState()
                HotelTestimonialsPage(
                    selectedTypeFlow = state.testimonialTypeFlow,
                    ltTestimonialsFlow = state.ltTestimonialsFlow,
                    topHotelsTestimonialsFlow = state.topTestimonialsFlow,
                    onClickNavigateUp = { viewModel.setEvent(HotelTestimonialsEvent.Back) },
                    onClickLtRetry = { viewModel.setEvent(HotelTestimonialsEvent.LoadLtTestimonials) },
                    onClickTopRetry = { viewModel.setEvent(HotelTestimonialsEvent.LoadTopTestimonials) },
                    onSelectedPageChanged = { viewModel.setEvent(HotelTestimonialsEvent.SelectType(it)) },
                )
            }
        }
    }

    companion object {
        fun newInstance(hotelId: Int, hotelTestimonialType: HotelTestimonialType) =
            HotelTestimonialsFragment().apply {
                // Arguments live in a Bundle, so they survive the system recreating the fragment.
                // bundleOf stores the enum type as a Serializable.
                arguments = bundleOf(
                    HOTEL_ID to hotelId,
                    HOTEL_TESTIMONIAL_TYPE to hotelTestimonialType,
                )
            }

        /**
         * Both keys are private, and the only writer shown here is newInstance.
         */
        private const val HOTEL_ID = "HOTEL_ID"
        private const val HOTEL_TESTIMONIAL_TYPE = "HOTEL_TESTIMONIAL_TYPE"
    }
}
