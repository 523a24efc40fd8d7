/*
 * Embeds the testimonials section in a classic Android View hierarchy. The viewModel property is
 * backed by Compose state, so assigning it from view code recomposes Content with the new model.
 * Until a model is set, the view draws nothing.
 */
package level.travel.presentation.components.features.hotel.testimonials

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.TestimonialsViewModel
import level.travel.presentation.util.theme.LevelTravelTheme

class HotelDetailsTestimonialsSectionView : AbstractComposeView {
    /**
     * Holding the model in mutableStateOf is what makes a plain property assignment trigger
     * recomposition.
     */
    private val viewModelState = mutableStateOf<TestimonialsViewModel?>(null)

    var viewModel: TestimonialsViewModel? by viewModelState

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors that XML inflation and
     * code construction need.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    @Composable
    override fun Content() {
        LevelTravelTheme {
            // A null model renders nothing at all, while a model whose testimonial is null gets
            // the section's placeholder.
            viewModel?.let {viewModel ->
                HotelDetailsTestimonialsSection(state = viewModel.testimonial, onClickSeeMore = viewModel.onShowMoreReview)
            }
        }
    }
}
