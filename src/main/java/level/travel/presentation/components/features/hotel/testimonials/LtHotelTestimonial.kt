/*
 * Renders a hotel guest review as a Compose card: a header with avatar, rating, name, date and
 * title; the review body cut to a line limit with a fade and a "show full" link; and, when
 * present, a representative's answer below. The caller owns the review's expanded state through
 * isExpanded and onExpanded, while the answer block keeps its own expanded flag in remembered
 * state. Both blocks decide whether to show the fade and the link the same way. They split the
 * text with splitWordsIntoStringsThatFit using body1 and 24, then compare the count of pieces with
 * maxLines. Two previews render the full card and the answer alone.
 */
package level.travel.presentation.components.features.hotel.testimonials

import android.graphics.drawable.GradientDrawable
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import dateformat.FormatFactory
import java.util.Calendar
import level.travel.R
import level.travel.model.dto.LtHotelTestimonialDto
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.components.features.utils.splitWordsIntoStringsThatFit
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.blushPink

/**
 * Does not store whether it is expanded. Tapping the link only calls onExpanded, so the caller
 * must pass isExpanded = true back for the text to grow. With expandable = false, clipped text
 * still fades but shows no link.
 */
@Composable
fun LtHotelTestimonial(
    testimonial: LtHotelTestimonialDto,
    onExpanded: () -> Unit,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    maxLines: Int = 5,
    expandable: Boolean = true,
) {
    // Only the size of this list is used, as an estimate of how many lines the review needs. It is
    // computed separately from the Text below, which does its own line breaking.
    val item = testimonial.review.splitWordsIntoStringsThatFit(MaterialTheme.typography.body1, 24)
    // For example, if the review splits into 7 pieces with maxLines 5 and the card is collapsed,
    // the fade shows. With exactly 5 pieces it does not, because the test is strictly greater
    // than.
    val isVisibleGradient = !isExpanded && item.size > maxLines
    // The link needs both conditions, so it never appears without the fade.
    val isVisibleShowMore = expandable && isVisibleGradient

    // animateContentSize is chained onto the caller's modifier, so the card's height change
    // animates when isExpanded flips or when the answer block grows.
    Card(
        modifier.animateContentSize(),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = Color.White,
        elevation = 2.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // While the avatar loads, or if it fails, a pink oval drawable fills the slot. The
                // image is cropped to 48dp and clipped to a circle.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(testimonial.userAvatar)
                        .placeholder(GradientDrawable().apply {
                            shape = GradientDrawable.OVAL
                            setColor(blushPink.toArgb())
                        })
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        HotelTestimonialRating(rating = testimonial.rating)
                        // weight(1f) gives the name all the width left after the rating and date,
                        // which pushes the date to the row's end.
                        Text(
                            text = testimonial.userName,
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 8.dp),
                            style = MaterialTheme.typography.subtitle1,
                        )
                        // createdAt is a Calendar; its time (a Date) is formatted with
                        // FormatFactory.ddMMyyyyFormat on every recomposition.
                        val date = FormatFactory.ddMMyyyyFormat.format(testimonial.createdAt.time)
                        Text(
                            text = date,
                            color = colorResource(id = R.color.color_gray_light),
                            style = MaterialTheme.typography.body1
                        )
                    }
                    Text(
                        text = testimonial.title,
                        color = colorResource(id = R.color.color_gray_light),
                        style = MaterialTheme.typography.subtitle2
                    )
                }
            }
            // BottomStart alignment stacks the fade overlay over the bottom edge of the review
            // text, not below it.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.BottomStart
            ) {
                // Int.MAX_VALUE lifts the line limit when expanded. Otherwise the text is cut at
                // maxLines.
                Text(
                    text = testimonial.review,
                    modifier = Modifier.padding(0.dp, 8.dp),
                    color = Color.Black,
                    maxLines = if (isExpanded) Int.MAX_VALUE else maxLines,
                    style = MaterialTheme.typography.body1
                )
                // Fades out the bottom of the cut-off text.
                if (isVisibleGradient) {
                    // A 50dp band runs from transparent to white, matching the card's white
                    // background so the cut lines fade out. The 6dp bottom padding lifts it off
                    // the box's lower edge.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp, 0.dp, 0.dp, 6.dp)
                            .height(50.dp)
                            .background(
                                Brush.verticalGradient(listOf(Color.Transparent, Color.White))
                            )
                    )
                }
            }
            // Visible only while collapsed with overflowing text. The click is forwarded to the
            // caller and has no effect here until isExpanded changes.
            if (isVisibleShowMore) {
                Text(
                    text = stringResource(R.string.common_show_full_action),
                    modifier = Modifier
                        .noRippleClickable { onExpanded() }
                        .padding(bottom = 8.dp),
                    color = colorResource(R.color.color_blue),
                    style = MaterialTheme.typography.body1
                )
            }
            // A null or empty answer omits the whole answer block. After this check the answer is
            // passed on as a non-null String.
            if (!testimonial.answer.isNullOrEmpty()) {
                HotelTestimonialAnswer(modifier = Modifier.fillMaxWidth(), answer = testimonial.answer)
            }
        }
    }
}

/**
 * Holds its own isExpanded in remember, so it starts collapsed each time it enters composition.
 * Nothing here sets it back to false, so once expanded it stays expanded while composed. It uses
 * the same splitting estimate as the review, but it has no expandable switch.
 */
@Composable
private fun HotelTestimonialAnswer(modifier: Modifier = Modifier, answer: String, maxLines: Int = 5) {
    var isExpanded by remember { mutableStateOf(false) }
    val item = answer.splitWordsIntoStringsThatFit(MaterialTheme.typography.body1, 24)
    // This one flag drives both the fade and the link, so they always appear together.
    val visibleShowMore = !isExpanded && item.size > maxLines
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_hotel_testimonial_answer_top),
            contentDescription = null,
            modifier = Modifier.padding(start = 8.dp)
        )
        // The rounded background uses similar_package_offer_item. The fade below ends in the same
        // color so that the clipped text blends into it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(id = R.color.similar_package_offer_item),
                    RoundedCornerShape(4.dp)
                )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_hotel_answer),
                        contentDescription = null
                    )
                    Text(
                        text = stringResource(id = R.string.hotel_testimonials_representative_text),
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = Color.Black,
                        style = MaterialTheme.typography.subtitle1
                    )
                    // Center alignment overlays the 12dp check icon on top of the mark image,
                    // forming one badge beside the representative label.
                    Box(contentAlignment = Alignment.Center) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_mark),
                            contentDescription = null
                        )
                        Image(
                            painter = painterResource(id = R.drawable.ic_done_white_24dp),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp)
                        )
                    }
                }
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.BottomStart
                ) {
                    // Uses vertical padding only, unlike the review text's
                    // horizontal-zero/vertical-8dp pair, so the fade's 6dp bottom offset sits
                    // inside the 8dp gap here as well.
                    Text(
                        text = answer,
                        modifier = Modifier.padding(vertical = 8.dp),
                        color = Color.Black,
                        maxLines = if (isExpanded) Int.MAX_VALUE else maxLines,
                        style = MaterialTheme.typography.body1
                    )
                    // Fades out the bottom of the cut-off text.
                    if (visibleShowMore) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(0.dp, 0.dp, 0.dp, 6.dp)
                                .height(50.dp)
                                .background(
                                    Brush.verticalGradient(
                                        listOf(
                                            Color.Transparent,
                                            colorResource(id = R.color.similar_package_offer_item)
                                        )
                                    )
                                )
                        )
                    }
                }
                // Setting the local flag recomposes this block with no line limit and removes both
                // the link and the fade. The enclosing card's animateContentSize then animates the
                // growth.
                if (visibleShowMore) {
                    Text(
                        text = stringResource(R.string.common_show_full_action),
                        modifier = Modifier
                            .noRippleClickable { isExpanded = true }
                            .padding(bottom = 8.dp),
                        color = colorResource(id = R.color.color_blue),
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}

/**
 * Uses sample data with a non-empty answer, so the answer block renders. createdAt is the current
 * time, so the shown date changes with each render. onExpanded does nothing, so the review cannot
 * expand in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun HotelTestimonialPreview() = LevelTravelTheme {
    LtHotelTestimonial(
        testimonial = LtHotelTestimonialDto(
            id = 1,
            userId = 1,
            userName = "Guest",
            userAvatar = "https://avatar.example/guest.png",
            rating = 5.0,
            title = "Great stay",
            review = "Clean rooms, friendly staff and a nice view from the balcony. " +
                "Breakfast was varied and the beach was only a short walk away.",
            answer = "Thank you for your feedback!",
            createdAt = Calendar.getInstance(),
        ),
        onExpanded = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun HotelTestimonialAnswerPreview() = LevelTravelTheme {
    // Renders the answer block by itself with its default maxLines of 5, for checking its layout
    // apart from the card.
    HotelTestimonialAnswer(answer = "Thank you for your feedback! We are glad you enjoyed your stay.")
}
