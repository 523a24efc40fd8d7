/*
 * Renders one selectable row for a simple order wish, with the wish's name on the left and a
 * checkbox on the right. The row keeps no checked state of its own: selected comes from the
 * caller, and both the row tap and the checkbox report the requested new value through
 * onCheckedChange. The caller must store that value and pass it back as selected, or the checkbox
 * will not change.
 */
package level.travel.presentation.components.features.checkout.order_wish

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.travel.R
import level.travel.model.dto.booking.OrderWish
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun OrderWishSimpleItem(
    wish: OrderWish.SimpleWish,
    selected: Boolean,
    onCheckedChange: (OrderWish.SimpleWish, Boolean) -> Unit,
) {
    // A tap on the row sends the opposite of the current value: with selected false, the callback
    // gets (wish, true). The click area includes the 12dp padding because the clickable modifier
    // comes before it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .noRippleClickable { onCheckedChange.invoke(wish, !selected) }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the name fill the remaining width and wrap, so the fixed 24dp checkbox
        // always stays visible.
        Text(
            text = stringResource(wish.nameRes),
            modifier =
                Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
            fontSize = 18.sp,
            lineHeight = 22.sp,
            style = MaterialTheme.typography.body1,
        )
        // The checkbox sends the value it reports, so the caller gets the same (wish, Boolean)
        // event whether the user taps the box or the row.
        Checkbox(
            checked = selected,
            onCheckedChange = { onCheckedChange.invoke(wish, it) },
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(R.color.color_blue),
                checkmarkColor = Color.White,
            ),
            modifier = Modifier.size(24.dp),
        )
    }
}

/**
 * The preview uses selected true to show the checked colours.
 */
@Preview
@Composable
private fun OrderWishSimpleItemPreview() {
    LevelTravelTheme {
        OrderWishSimpleItem(
            wish =
                OrderWish.SimpleWish(
                    nameRes = R.string.order_wishes_without_checking,
                ),
            selected = true,
            onCheckedChange = { _, _ -> },
        )
    }
}
