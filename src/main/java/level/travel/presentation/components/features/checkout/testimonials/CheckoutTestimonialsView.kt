/*
 * Lets a classic Android View layout host the Compose testimonials section. Code outside assigns
 * the three state-backed properties, and Compose recomposes Content from their current values.
 * Nothing is drawn until the testimonials list is non-empty.
 */
package level.travel.presentation.components.features.checkout.testimonials

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.model.dto.RandomTestimonialDto
import level.travel.presentation.util.theme.LevelTravelTheme

class CheckoutTestimonialsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): AbstractComposeView(context, attributeSet, defStyleAttr) {

    /**
     * Each property is backed by mutableStateOf, so assigning to it from View code triggers
     * recomposition. The default click handler does nothing.
     */
    var onClickShowMore by mutableStateOf({})
    var testimonials by mutableStateOf(listOf<RandomTestimonialDto>())
    var loading by mutableStateOf(false)

    @Composable
    override fun Content() {
        LevelTravelTheme {
            // With an empty list nothing renders, and that includes the spinner, even when loading
            // is true.
            if (testimonials.isNotEmpty()){
                CheckoutTestimonials(
                    testimonials = testimonials,
                    isLoading = loading,
                    onClickShowMore = onClickShowMore
                )
            }
        }
    }


}
