/*
 * Holds the testimonials list and a loading flag as observable fields; setLoading marks a request
 * and setTestimonials ends it.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import level.travel.model.dto.RandomTestimonialDto

class TestimonialsState(
    val onClickShowMore: () -> Unit
) : BaseObservable() {

    val testimonials = ObservableField<List<RandomTestimonialDto>>(emptyList())
    val loading = ObservableBoolean(false)

    fun setLoading(value: Boolean) {
        loading.set(value)
    }

    fun setTestimonials(testimonials: List<RandomTestimonialDto>?) {
        // Loading is cleared even when the result is null, and a null result keeps the previous
        // list, which starts empty.
        loading.set(false)
        if (testimonials != null) {
            this.testimonials.set(testimonials)
        }
    }
}
