/*
 * Draws a promo-coupon card. A background image fills the card, with a small promo-code label, the
 * coupon title and an expiry pill laid over it. CouponCard positions these pieces with
 * ConstraintLayout. The title and the pill are placed relative to the label and the title through
 * shared references. CouponAvailability turns the expiry Date into a localized label through a
 * string resource and DateFormats. CouponCard keeps a local visibility flag, and tapping the
 * optional close icon clears that flag before calling the caller's handler. The preview renders a
 * card with the current date.
 */
package level.travel.presentation.components.features.coupon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import dateformat.DateFormats
import java.util.Date
import level.travel.R
import level.travel.presentation.components.features.core.images.ImageResource
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme

@Suppress("MagicNumber")
@Composable
fun CouponAvailability(
    availableTo: Date,
    modifier: Modifier = Modifier,
) {
    // Resources are captured here because the remember block below is not composable and cannot
    // read LocalContext itself.
    val resources = LocalContext.current.resources
    // The label is formatted on first composition and again whenever availableTo changes.
    val date = remember(availableTo) {
        // The formatted date is passed as the format argument of the string resource, so the
        // wording around it comes from the resource.
        resources.getString(
            R.string.coupon_available_until_text,
            DateFormats.plainDateFormat().format(availableTo)
        )
    }

    // The background is applied before the padding, so the padded area also sits inside the
    // rounded fill.
    Row(
        modifier = modifier
            .background(
                color = Color(0xFFF4F9DF),
                shape = CircleShape
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has a null contentDescription because the text beside it carries the meaning.
        Icon(
            painter = painterResource(id = R.drawable.ic_clock_black),
            contentDescription = null
        )
        Text(
            modifier = Modifier.padding(start = 4.dp),
            text = date,
            style = MaterialTheme.typography.body1
        )
    }
}

@Suppress("LongMethod", "MagicNumber") //UI element
@Composable
fun CouponCard(
    modifier: Modifier = Modifier,
    title: String,
    availableTo: Date,
    onClick: () -> Unit,
    onClose: (() -> Unit)? = null,
) {
    // This flag lives only in this composition through remember, so the hidden state is lost if
    // the card leaves the composition.
    var visible by remember { mutableStateOf(true) }

    // Once hidden, the card emits nothing at all, which also drops its click handling and layout
    // space.
    if (!visible) return

    // The whole card area forwards taps to onClick without a ripple.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .noRippleClickable(onClick)
    ) {
        // Only the promo label and the title get named references, because later children link to
        // them; the other children use inline createRef calls.
        val (promo, name) = createRefs()
        ImageResource(
            resId = R.drawable.bg_coupon,
            modifier = Modifier.constrainAs(createRef()) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            contentScale = ContentScale.Crop
        )

        // The close icon is composed only when a handler is given; with a null onClose the card
        // cannot be dismissed.
        onClose?.let { close ->
            ImageResource(
                modifier = Modifier
                    .size(12.dp)
                    .noRippleClickable {
                        // The card is hidden before the callback runs, so it disappears even if
                        // the caller does nothing in close.
                        visible = false
                        close()
                    }
                    .constrainAs(createRef()) {
                        start.linkTo(parent.start, 16.dp)
                        bottom.linkTo(parent.bottom, 16.dp)
                    },
                resId = R.drawable.ic_close_white,
                contentDescription = null
            )
        }

        // The promo label is anchored to the top-start corner and serves as the anchor for the
        // title.
        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    bottom = 4.dp
                )
                .constrainAs(promo) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            text = stringResource(R.string.coupon_promocode_uppercase_text),
            fontSize = 12.sp,
            color = colorResource(R.color.color_gray_light),
            fontWeight = FontWeight.Medium,
        )

        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .constrainAs(name) {
                    // The title starts at the label's end, and its 16dp horizontal padding spaces
                    // it from both neighbours.
                    start.linkTo(promo.end)
                    top.linkTo(parent.top)
                },
            color = Color(0xFF17181A),
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            text = title,
            lineHeight = 22.sp
        )

        CouponAvailability(
            modifier = Modifier.constrainAs(createRef()) {
                // The pill is linked on both sides with the default wrap width, so it is centred
                // between the title's end and the card's end, 8dp in from each.
                start.linkTo(name.end, 8.dp)
                top.linkTo(parent.top, 8.dp)
                end.linkTo(parent.end, 8.dp)
            },
            availableTo = availableTo
        )
    }
}

@Suppress("MagicNumber") //UI element
@Composable
@Preview(name = "Coupon Card")
private fun CouponCardPreview() {
    LevelTravelTheme {
        // No onClose is passed, so the preview shows no close icon.
        CouponCard(
            title = "PROMOCODE",
            availableTo = Date(),
            onClick = {}
        )
    }
}
