/*
 * Draws a cashback badge: a gray rounded shape behind a row holding an optional label, a prefixed
 * and grouped count, and an icon. A tap anywhere on the badge wraps a description string resource
 * in a DescriptionTooltip and passes it to the optional callback. SuperAwareCashback chooses the
 * label and icon from one flag, then delegates all drawing to Cashback. The preview shows the
 * plain badge and both super-aware variants.
 */
package level.travel.presentation.components.features.core.cashback

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dateformat.DateFormats
import level.travel.R
import level.travel.presentation.components.features.tooltip.DescriptionTooltip
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * The icon is required, and the label decides whether a text precedes the count; fontSize applies
 * to both texts, and the modifier applies only to the outer Box.
 */
@Composable
fun Cashback(
    count: Int,
    label: String,
    @DrawableRes icon: Int,
    onClickTooltip: ((DescriptionTooltip) -> Unit)?,
    modifier: Modifier = Modifier,
    countPrefix: String = "+",
    fontSize: TextUnit = 11.sp,
) {
    // The text is resolved here during composition, because stringResource is composable and
    // cannot be called inside the click lambda.
    val cashbackTooltip = stringResource(R.string.tooltip_cashback_description_text)
    Box(
        modifier = modifier
            .noRippleClickable {
                // With a null callback the tap still reaches the click handler but has no effect,
                // so the badge stays clickable even when it shows nothing.
                onClickTooltip?.invoke(
                    DescriptionTooltip(cashbackTooltip)
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // Background shape stretched behind the row content
        Image(
            painter = ColorPainter(Color.Gray),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .padding(top = 6.dp)
                .clip(
                    RoundedCornerShape(80, 48, 80, 48)
                ),
            contentScale = ContentScale.FillBounds,
        )
        // The background uses matchParentSize and adds no size of its own, so this Row's content
        // and padding alone set the badge size.
        Row(
            modifier = Modifier
                .padding(start = 8.dp, top = 2.dp, end = 6.dp, bottom = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // An empty label drops the text along with its 4dp end gap, so the count becomes the
            // first item in the row.
            if (label.isNotEmpty()) {
                Text(
                    text = label,
                    modifier = Modifier.padding(top = 5.dp, end = 4.dp),
                    color = Color(0xFF5D6FB4),
                    fontSize = fontSize,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
            // The count is formatted with the shared grouped number format before the prefix is
            // added; for count 5000 and the default "+", the text is "+" followed by 5000 written
            // with that format's grouping.
            Text(
                text = countPrefix + DateFormats.groupedNumberFormat().format(count),
                modifier = Modifier.padding(top = 5.dp),
                color = Color(0xFF5D6FB4),
                fontSize = fontSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // The icon is decorative, with a null content description, and has a fixed 19×21dp
            // size whatever the font size.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(width = 19.dp, height = 21.dp)
            )
        }
    }
}

/**
 * Renders the three badge forms stacked in a Column so they can be compared in one preview.
 */
@Preview
@Composable
private fun MockCashbackView() {
    LevelTravelTheme {
        Column {
            Cashback(
                count = 5000,
                label = "Кэшбэк",
                icon = R.drawable.ic_standard_cashback,
                onClickTooltip = {}
            )
            SuperAwareCashback(count = 5000, isSuperCashback = false, onClickTooltip = {})
            SuperAwareCashback(count = 5000, isSuperCashback = true, onClickTooltip = {})
        }
    }
}

/**
 * One flag picks both the label resource and the icon, so they cannot disagree; countPrefix keeps
 * Cashback's default "+".
 */
@Composable
fun SuperAwareCashback(
    count: Int,
    isSuperCashback: Boolean,
    onClickTooltip: ((DescriptionTooltip) -> Unit)?,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 11.sp,
) {
    val label = stringResource(
        if (isSuperCashback) {
            R.string.common_super_cashback_text
        } else {
            R.string.common_cashback_text
        }
    )
    Cashback(
        count = count,
        label = label,
        icon = if (isSuperCashback) {
            R.drawable.ic_super_cashback
        } else {
            R.drawable.ic_standard_cashback
        },
        onClickTooltip = onClickTooltip,
        modifier = modifier,
        fontSize = fontSize
    )
}
