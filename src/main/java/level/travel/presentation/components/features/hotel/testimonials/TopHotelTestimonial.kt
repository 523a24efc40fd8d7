/*
 * Renders one hotel testimonial as a card with a header (rating, author, optional date and city)
 * above the review text, which is clipped to maxLines unless isExpanded is true. Expansion state
 * is not kept here: the caller owns isExpanded, is told through onExpanded when the show-full link
 * is tapped, and must recompose with the new value. The size of the word split of content decides
 * whether the text counts as long, and only then are the fade gradient and the link shown.
 * animateContentSize on the card animates the height change between the two states.
 */
package level.travel.presentation.components.features.hotel.testimonials

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import level.travel.R
import level.travel.model.dto.TopHotelsTestimonialDto
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.components.features.utils.splitWordsIntoStringsThatFit
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
internal fun TopHotelTestimonial(
    testimonial: TopHotelsTestimonialDto,
    onExpanded: () -> Unit,
    modifier: Modifier = Modifier,
    expandable: Boolean = true,
    isExpanded: Boolean = false,
    maxLines: Int = 5,
) {
    // The content is split using body1 typography and the argument 24. Only the size of the
    // resulting list is used below, as the estimate of how many lines the text takes; the Text
    // itself is not measured.
    val newLineWords = testimonial.content.splitWordsIntoStringsThatFit(MaterialTheme.typography.body1, 24)
    // The link needs all three conditions. For example, with maxLines 5, 7 pieces, collapsed and
    // expandable, the link is shown; with exactly 5 pieces it is hidden because 5 > 5 is false.
    val isVisibleShowMore = expandable && isExpanded.not() && newLineWords.size > maxLines
    // The gradient covers the cut-off end of a collapsed long text
    val isVisibleGradient = isExpanded.not() && newLineWords.size > maxLines
    // The positional arguments are modifier, shape and background colour. The caller's modifier
    // carries the size animation.
    Card(
        modifier.animateContentSize(),
        RoundedCornerShape(4.dp),
        Color.White,
        elevation = 2.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .padding(
                    top = 12.dp,
                    bottom = 8.dp
                ),
        ) {
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // All four refs are created every time, while the date and city refs are only
                // attached when those values are present.
                val (rating, author, date, city) = createRefs()
                HotelTestimonialRating(
                    modifier = Modifier.constrainAs(rating) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                    rating = testimonial.rating
                )
                // Linking both top and bottom to the rating centres the author name vertically
                // against it.
                Text(
                    text = testimonial.author,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .constrainAs(author) {
                            start.linkTo(rating.end)
                            top.linkTo(rating.top)
                            bottom.linkTo(rating.bottom)
                        },
                    style = MaterialTheme.typography.subtitle1
                )
                // A null or empty date leaves out the Text entirely. orEmpty only supplies the
                // non-null String that Text requires.
                if (testimonial.date.isNullOrEmpty().not()) {
                    Text(
                        text = testimonial.date.orEmpty(),
                        modifier = Modifier.constrainAs(date) {
                            end.linkTo(parent.end)
                            top.linkTo(rating.top)
                            bottom.linkTo(rating.bottom)
                        },
                        color = colorResource(id = R.color.color_gray_light),
                        style = MaterialTheme.typography.body1
                    )
                }
                if (testimonial.city.isNullOrEmpty().not()) {
                    Text(
                        text = testimonial.city,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .constrainAs(city) {
                                // The city goes below the rating and starts where the author
                                // starts, so the two lines stay left-aligned.
                                top.linkTo(rating.bottom)
                                start.linkTo(author.start)
                            },
                        color = colorResource(id = R.color.color_gray_light),
                        style = MaterialTheme.typography.body2
                    )
                }
            }

            // Bottom-centre alignment places the gradient box over the lower part of the text
            // rather than the top.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                Text(
                    text = testimonial.content,
                    modifier = Modifier.padding(
                        top = 12.dp,
                        bottom = 8.dp
                    ),
                    color = Color.Black,
                    maxLines = if (isExpanded) Integer.MAX_VALUE else maxLines,
                    style = MaterialTheme.typography.body1
                )
                if (isVisibleGradient) {
                    // The 50dp strip fades from transparent to white, the same colour as the card,
                    // so the last visible lines blend into the background.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 6.dp)
                            .height(50.dp)
                            .background(
                                brush = Brush.verticalGradient(
                                    colors = listOf(
                                        Color.Transparent,
                                        Color.White,
                                    )
                                )
                            )
                    )
                }
            }
            if (isVisibleShowMore) {
                Text(
                    text = stringResource(id = R.string.common_show_full_action),
                    modifier = Modifier
                        .noRippleClickable {
                            // The tap only notifies the caller. Nothing changes on screen until
                            // the caller passes isExpanded = true.
                            onExpanded()
                        }
                        .padding(bottom = 8.dp),
                    color = colorResource(id = R.color.color_blue),
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}

/**
 * Shows two stacked, collapsed cards built from the same preview data, each with a no-op expand
 * callback.
 */
@Preview
@Composable
private fun TopHotelTestimonialPreview() {
    LevelTravelTheme {
        Column {
            TopHotelTestimonial(
                testimonial = level.travel.presentation.PreviewConstants.TEST_TOP_HOTELS_TESTIMONIAL_DATA,
                onExpanded = {},
            )
            TopHotelTestimonial(
                testimonial = level.travel.presentation.PreviewConstants.TEST_TOP_HOTELS_TESTIMONIAL_DATA,
                onExpanded = {},
            )
        }
    }
}
