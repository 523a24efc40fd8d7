/*
 * Shows a checkout card with the order wishes joined into one text, collapsed to a line limit with
 * a tappable fade-out overlay, and an edit action that calls back to the caller. The composable
 * builds the joined text, estimates its line count, and keeps one remembered expanded flag. That
 * flag drives both the Text's maxLines and whether the overlay is drawn. A preview renders the
 * card with long sample text.
 */
package level.travel.presentation.components.features.checkout.order_wish

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.components.features.utils.splitWordsIntoStringsThatFit
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun OrderWishCheckoutItem(
    simpleWishes: String?,
    joinTourWish: String?,
    additionalWishes: String?,
    maxLines: Int = 4,
    onClickEdit: () -> Unit
) {
    // Non-empty parts are joined with a newline, and empty strings are skipped like nulls. For
    // example, simple "A", join null and additional "C" give "A\nC", and all three empty give "".
    val wishes = buildString {
        if (!simpleWishes.isNullOrEmpty()) {
            append(simpleWishes)
        }
        if (!joinTourWish.isNullOrEmpty()) {
            // A separator is added only when an earlier part was written, so the text never starts
            // with a newline.
            if (!simpleWishes.isNullOrEmpty()) {
                append("\n")
            }
            append(joinTourWish)
        }
        if (!additionalWishes.isNullOrEmpty()) {
            if (!simpleWishes.isNullOrEmpty() || !joinTourWish.isNullOrEmpty()) {
                append("\n")
            }
            append(additionalWishes)
        }
    }
    // Estimated line count of the wishes, used to decide whether to show the fade-out overlay
    val splitWishes = wishes.splitWordsIntoStringsThatFit(
        MaterialTheme.typography.body1, 32
    )
    // Plain remember, not saved across configuration changes, so the card collapses again whenever
    // it is recreated; nothing sets the flag back to false.
    var isExpanded by remember { mutableStateOf(false) }
    // The overlay is drawn only while collapsed and only when the estimate exceeds the limit. For
    // example, with maxLines 4 and an estimate of 6 lines the overlay shows; a tap expands the
    // card and hides it.
    val isShowGradient = !isExpanded && splitWishes.size > maxLines
    Surface(
        Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        color = Color.White,
        elevation = 8.dp
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(8.dp)
        ) {
            Text(
                text = stringResource(R.string.order_wishes_page),
                style = MaterialTheme.typography.subtitle1
            )
            Spacer(Modifier.height(4.dp))
            // The Box stacks the overlay on top of the text so it can be aligned to the bottom
            // edge of the wishes.
            Box(Modifier.fillMaxWidth(), Alignment.TopStart) {
                Text(
                    modifier = Modifier.padding(bottom = 6.dp),
                    text = wishes,
                    color = colorResource(id = R.color.color_gray_light),
                    style = MaterialTheme.typography.body1,
                    maxLines = if (isExpanded) Int.MAX_VALUE else maxLines
                )
                if (isShowGradient) {
                    // The gradient ends in white to match the Surface colour, so the last visible
                    // lines fade into the card; the same overlay is the tap target that expands
                    // the text.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .height(40.dp)
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        Color.Transparent,
                                        Color.White,
                                    )
                                )
                            )
                            .noRippleClickable { isExpanded = true }
                    )
                }
            }
            // Tapping this text only invokes onClickEdit; editing the wishes is left to the
            // caller.
            Text(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .noRippleClickable(onClickEdit),
                text = stringResource(R.string.order_wishes_edit_wishes_action),
                color = colorResource(id = R.color.color_blue),
                style = MaterialTheme.typography.body1
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun OrderWishCheckoutItemPreview() {
    LevelTravelTheme {
        // The same long text is passed in all three fields, so the joined wishes run to many
        // lines.
        OrderWishCheckoutItem(
            simpleWishes = "One, two, three, four, five, six, seven, eight, nine, ten, eleven, twelve, thirteen, fourteen, fifteen, sixteen, seventeen, eighteen, nineteen, twenty",
            joinTourWish = "One, two, three, four, five, six, seven, eight, nine, ten, eleven, twelve, thirteen, fourteen, fifteen, sixteen, seventeen, eighteen, nineteen, twenty",
            additionalWishes = "One, two, three, four, five, six, seven, eight, nine, ten, eleven, twelve, thirteen, fourteen, fifteen, sixteen, seventeen, eighteen, nineteen, twenty",
            onClickEdit = { }
        )
    }
}
