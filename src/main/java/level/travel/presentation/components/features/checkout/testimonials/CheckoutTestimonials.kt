/*
 * Shows a titled list of testimonials that the user can expand one by one. While loading it shows
 * a small spinner beside the title; otherwise it shows a show-more button under the list. The ids
 * of expanded testimonials live in a remembered state list kept by this composable. That list is
 * cleared whenever a different testimonials list arrives, so expansion never carries over to new
 * data. The caller owns loading and paging through isLoading and onClickShowMore.
 */
package level.travel.presentation.components.features.checkout.testimonials

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.business_logic.factory.fake.FakeTestimonialFactory
import level.travel.model.dto.RandomTestimonialDto
import level.travel.presentation.components.features.core.button.OutlinedButton
import level.travel.presentation.components.features.core.views.VerticalSpace
import level.travel.presentation.util.theme.ActionColor
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.sageGreen

@Composable
fun CheckoutTestimonials(
    testimonials: List<RandomTestimonialDto>,
    isLoading: Boolean,

    onClickShowMore: () -> Unit
) {
    // Holds the ids of the testimonials the user has expanded. Because it is a snapshot state
    // list, adding an id recomposes the matching item. It survives recomposition through remember,
    // but not a configuration change.
    val expanded = remember { mutableStateListOf<Int>() }
    // The effect is keyed on the list, so it restarts only when the list is not equal to the
    // previous one. Passing an equal list keeps the current expansions.
    LaunchedEffect(testimonials) { expanded.clear() }
    Column(
        modifier = Modifier.padding(start = 13.dp, end = 13.dp, top = 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(id = R.string.hotel_package_testimonials_title_text),
                style = MaterialTheme.typography.h6
            )
            // The spinner appears only while loading, on the right of the title row.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = sageGreen,
                    strokeWidth = 2.dp
                )
            }
        }
        // Expansion only ever adds an id, and nothing here removes one. A second click on the same
        // item adds a duplicate id, but contains still returns true.
        testimonials.forEach { testimonial ->
            val isExpanded = expanded.contains(testimonial.id)
            CheckoutTestimonialItem(
                testimonial = testimonial,
                isExpanded = isExpanded,
                onExpandClick = {
                    expanded.add(testimonial.id)
                },
                modifier = Modifier.padding(top = 18.dp, bottom = 9.dp)
            )
        }
        // The show-more button is hidden while loading, so it can't be clicked again until loading
        // ends.
        if (!isLoading) {
            OutlinedButton(
                modifier = Modifier.padding(top = 7.dp),
                onClick = onClickShowMore,
                color = colorResource(id = R.color.color_blue_light),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                shape = RoundedCornerShape(18.dp)
            ) {
                Text(
                    text = stringResource(R.string.hotel_package_testimonials_show_more_action).uppercase(),
                    style = MaterialTheme.typography.body2.copy(color = ActionColor),
                )
            }
        }
        else {
            // A fixed gap of 43 stands in for the button while it is hidden.
            VerticalSpace(43)
        }
    }

}

@Preview
@Composable
fun CheckoutTestimonialsPreview() {
    // Uses two fake testimonials with isLoading false, so the preview shows the button rather than
    // the spinner.
    LevelTravelTheme {
        CheckoutTestimonials(
            testimonials = listOf(
                FakeTestimonialFactory.createFirstTestimonial(),
                FakeTestimonialFactory.createSecondTestimonial(),
            ),
            isLoading = false,
            onClickShowMore = {},
        )
    }
}
