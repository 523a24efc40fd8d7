/*
 * Renders one testimonial card for checkout: a round avatar beside the client name, the formatted
 * creation date and the title, then the review text, which stays clamped to maxLines until
 * expanded. The caller owns the expansion state. The item only reads isExpanded and reports taps
 * through onExpandClick, so the caller must flip the flag for the card to recompose open. The
 * preview passes sample testimonials from a parameter provider into the collapsed state.
 */
package level.travel.presentation.components.features.checkout.testimonials

import android.graphics.drawable.GradientDrawable
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import cornershape.defaultShape
import dateformat.FormatFactory
import level.travel.R
import level.travel.model.dto.RandomTestimonialDto
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.components.features.utils.splitWordsIntoStringsThatFit
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.blushPink

@Composable
fun CheckoutTestimonialItem(
    testimonial: RandomTestimonialDto,
    isExpanded: Boolean,
    onExpandClick: () -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = 5,
) {
    val text = testimonial.content
    val textStyle = MaterialTheme.typography.body1
    // The split result is used only for its count, which estimates how many lines the content
    // takes and decides whether the read-more link is needed. The Text below does its own wrapping
    // and does not use these strings.
    val wordsSplitByNewLines = text.splitWordsIntoStringsThatFit(
        textStyle, 28
    )

    // With the default maxLines of 5, six split strings in the collapsed state show the link,
    // while five do not. Once expanded, the link is hidden whatever the count.
    val showReadMore = !isExpanded && wordsSplitByNewLines.count() > maxLines

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The oval in blush pink fills the avatar slot while the photo loads. The clip to
            // defaultShape then crops the loaded image.
            val placeholder = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(blushPink.toArgb())
            }
            AsyncImage(
                modifier = Modifier
                    .padding(end = 9.dp)
                    .size(55.dp)
                    .clip(defaultShape),
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(testimonial.clientPhoto)
                    .placeholder(placeholder)
                    .build(),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        testimonial.clientName,
                        style = MaterialTheme.typography.subtitle1
                    )
                    // createdAt is formatted through the shared ddMMyyyy_dotted formatter.
                    Text(
                        FormatFactory.ddMMyyyy_dotted.format(testimonial.createdAt),
                        style = MaterialTheme.typography.body2
                    )
                }
                Text(
                    testimonial.title,
                    style = MaterialTheme.typography.body2,
                )
            }
        }
        // Integer.MAX_VALUE removes the line limit when expanded. animateContentSize animates the
        // height change between the clamped and full text, using the duration from the animation
        // integer resource.
        Text(
            text = text,
            style = textStyle,
            maxLines = if (isExpanded) Integer.MAX_VALUE else maxLines,
            modifier = Modifier
                .animateContentSize(
                    animationSpec = tween(
                        durationMillis = integerResource(id = R.integer.animation),
                        easing = FastOutSlowInEasing
                    )
                ),
        )
        // The link is clickable without a ripple. Tapping it changes nothing locally, so it stays
        // on screen until the caller passes isExpanded as true.
        if (showReadMore) {
            Text(
                text = stringResource(id = R.string.hotel_package_testimonials_read_full_action),
                color = colorResource(id = R.color.color_blue),
                modifier = Modifier
                    .padding(top = 6.dp)
                    .noRippleClickable { onExpandClick() },
                style = MaterialTheme.typography.body1
            )
        }
    }
}

@Composable
@Preview(showSystemUi = true)
fun CheckoutTestimonialItemPreview(
    @PreviewParameter(CheckoutTestimonialItemPreviewParameterProvider::class) testimonial: RandomTestimonialDto
) {
    LevelTravelTheme {
        // The preview uses the default maxLines of 5 and a no-op click handler, so expansion
        // cannot be toggled here.
        CheckoutTestimonialItem(
            onExpandClick = {},
            testimonial = testimonial,
            isExpanded = false,
        )
    }
}
