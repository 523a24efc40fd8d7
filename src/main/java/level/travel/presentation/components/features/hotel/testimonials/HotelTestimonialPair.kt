package level.travel.presentation.components.features.hotel.testimonials

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import level.travel.presentation.PreviewConstants

/** Preview states for the reviews section: a collapsed and an expanded top-hotels review. */
class HotelTestimonialPair : PreviewParameterProvider<HotelTestimonialState> {
    override val values = sequenceOf(
        HotelTestimonialState(PreviewConstants.TEST_TOP_HOTELS_TESTIMONIAL_DATA, mutableStateOf(false)),
        HotelTestimonialState(PreviewConstants.TEST_TOP_HOTELS_TESTIMONIAL_DATA, mutableStateOf(true)),
    )
}
