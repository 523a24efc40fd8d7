/*
 * Keeps two composable lambdas as shared properties: an uppercased, action-colored label for a
 * row-scoped button, and a testimonials preview that shows two fake reviews with loading off and a
 * show-more tap that does nothing.
 */
package level.travel.presentation.components.features.checkout.testimonials

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import level.travel.R
import level.travel.business_logic.factory.fake.FakeTestimonialFactory
import level.travel.presentation.util.theme.ActionColor

/**
 * Both lambdas are created once, when the object is first accessed, so every caller reuses the
 * same instances rather than building new ones.
 */
object `ComposableSingletons$CheckoutTestimonialsKt` {

    // Label of the "show more" outlined button
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.hotel_package_testimonials_show_more_action).uppercase()
        Text(
            text = text,
            style = MaterialTheme.typography.body2.copy(color = ActionColor),
        )
    }

    // Preview with two fake testimonials
    val `lambda-2`: @Composable () -> Unit = {
        val reviews = listOf(
            FakeTestimonialFactory.createFirstTestimonial(),
            FakeTestimonialFactory.createSecondTestimonial(),
        )
        CheckoutTestimonials(
            testimonials = reviews,
            isLoading = false,
            onClickShowMore = {},
        )
    }
}
