/*
 * Renders a hotel's testimonials section. A null state shows a placeholder with an image, a title
 * and a message. A non-null state shows one testimonial, limited to maxLines, above an outline
 * button. The button passes the testimonial's type to onClickSeeMore. The private previews draw
 * each composable in light and dark mode, and the section's previews take their states from
 * HotelTestimonialPair.
 */
package level.travel.presentation.components.features.hotel.testimonials

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.travel.R
import level.travel.model.enums.HotelTestimonialType
import level.travel.presentation.components.features.core.button.OutlineTextButton
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.blueAccent

@Composable
fun HotelDetailsTestimonialsSection(
    modifier: Modifier = Modifier,
    state: HotelTestimonialState?,
    maxLines: Int = 5,
    onClickSeeMore: (HotelTestimonialType) -> Unit
) {
    // A null state is the only case that picks the placeholder; any non-null state, whatever its
    // testimonial holds, gets the full layout.
    when(state) {
        null -> {
            // The padding goes after the caller's modifier in the chain, so it adds 8 dp above and
            // 16 dp below, inside whatever size or padding the caller set.
            TestimonialsSectionPlaceholder(modifier.padding(top = 8.dp, bottom = 16.dp))
        }
        else -> {
            Column(
                modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // maxLines is passed on unchanged, so callers that omit it get 5 lines.
                HotelTestimonial(state, maxLines = maxLines)

                // The button uses a fresh Modifier rather than the caller's, so the caller's
                // sizing applies only to the enclosing Column.
                OutlineTextButton(
                    text = stringResource(R.string.hotel_view_all_reviews_action),
                    color = blueAccent,
                    onClick = { onClickSeeMore(state.testimonial.type) },
                    modifier = Modifier
                        .padding(horizontal = 8.dp),
                    contentPadding = PaddingValues(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
                    shape = RoundedCornerShape(4.dp)
                )
            }
        }
    }
}

@Preview(
    showSystemUi = false,
    uiMode = Configuration.UI_MODE_TYPE_NORMAL or Configuration.UI_MODE_NIGHT_NO,
    name = "Border normal",
    showBackground = true
)
@Preview(
    showSystemUi = false,
    uiMode = Configuration.UI_MODE_TYPE_NORMAL or Configuration.UI_MODE_NIGHT_YES,
    name = "Border normal dark",
    showBackground = true
)
/**
 * The preview is drawn once for each state HotelTestimonialPair supplies and once for each of the
 * two modes above.
 */
@Composable
private fun HotelTestimonialSeeMorePreview(
    @PreviewParameter(HotelTestimonialPair::class) state: HotelTestimonialState
) {
    LevelTravelTheme {
        // fillMaxWidth stands in for the width a host layout would give, and the click callback
        // does nothing here.
        HotelDetailsTestimonialsSection(state = state, modifier = Modifier.fillMaxWidth(), onClickSeeMore = { })
    }
}

@Preview(
    showSystemUi = false,
    uiMode = Configuration.UI_MODE_TYPE_NORMAL or Configuration.UI_MODE_NIGHT_NO,
    name = "Border normal",
    showBackground = true
)
@Preview(
    showSystemUi = false,
    uiMode = Configuration.UI_MODE_TYPE_NORMAL or Configuration.UI_MODE_NIGHT_YES,
    name = "Border normal dark",
    showBackground = true
)
/**
 * All of its parameters have defaults, so the preview annotations can render it directly.
 */
@Composable
private fun TestimonialsSectionPlaceholder(modifier: Modifier = Modifier) {
    Column(modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription leaves the image out of accessibility output, and it is fixed
        // at 166 by 98 dp.
        Image(
            painter = painterResource(id = R.drawable.ic_hotel_details_no_testimonials),
            contentDescription = null,
            modifier = Modifier.size(width = 166.dp, height = 98.dp)
        )

        Text(
            stringResource(R.string.hotel_no_testimonials_preview_dialog_title),
            modifier = Modifier
                .padding(top = 8.dp),
            style = MaterialTheme.typography.h6
        )

        // copy keeps the rest of body1 and overrides only the size, 14 sp, and centred alignment
        // for the message text.
        Text(
            stringResource(R.string.hotel_no_testimonials_preview_dialog_message),
            modifier = Modifier
                .padding(top = 8.dp),
            style = MaterialTheme.typography.body1.copy(fontSize = 14.sp, textAlign = TextAlign.Center)
        )
    }
}
