/*
 * Draws one tappable row for an additional wish: a title from a string resource, an optional gray
 * value line under it, and a gray right-arrow icon at the end. A tap anywhere on the row calls
 * onClickItem without a ripple.
 */
package level.travel.presentation.components.features.checkout.order_wish

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.model.dto.booking.OrderWish
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Row showing an [OrderWish.AdditionalWish] name, its optional value and a right arrow.
 *
 * @param wish additional wish data to display
 * @param onClickItem callback when some wish item was clicked
 */
@Composable
fun OrderWishAdditionalItem(
    wish: OrderWish.AdditionalWish,
    onClickItem: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .noRippleClickable(onClick = onClickItem)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the fixed-size arrow, so long
        // titles wrap instead of pushing the icon off the row. The end padding keeps 8dp between
        // the text and the arrow.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp)
        ) {
            Text(
                text = stringResource(id = wish.nameRes),
                fontSize = 18.sp,
                lineHeight = 22.sp,
                style = MaterialTheme.typography.subtitle1
            )
            // Read once into a local val so the null-or-empty check below narrows it to a non-null
            // String for the Text.
            val value = wish.value
            // Both null and empty values skip the second line, leaving only the title in the
            // column.
            if (!value.isNullOrEmpty()) {
                Text(
                    modifier = Modifier
                        .padding(top = 2.dp),
                    text = value,
                    color = colorResource(id = R.color.color_gray_light),
                    style = MaterialTheme.typography.body2
                )
            }
        }
        // Marked decorative with a null content description, so accessibility services announce
        // only the texts. The 8x24dp size gives the arrow a narrow, fixed slot.
        Icon(
            modifier = Modifier
                .size(8.dp, 24.dp),
            painter = painterResource(id = R.drawable.ic_right_24),
            contentDescription = null,
            tint = colorResource(id = R.color.color_gray_light)
        )
    }
}

/**
 * Shows two sample rows with different values inside the app theme, separated by a 1dp divider, to
 * check the layout and spacing.
 */
@Preview
@Composable
private fun OrderWishAdditionalItemPreview() {
    LevelTravelTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(space = 12.dp)
        ) {
            OrderWishAdditionalItem(
                wish = OrderWish.AdditionalWish(R.string.order_wishes_additional_wishes_text, value = "«Турфирма 1»"),
                onClickItem = {}
            )
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.lightgray))
                    .height(1.dp)
            )
            OrderWishAdditionalItem(
                wish = OrderWish.AdditionalWish(R.string.order_wishes_additional_wishes_text, value = "«Страховая компания»"),
                onClickItem = {}
            )
        }
    }
}
