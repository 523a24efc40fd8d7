/*
 * Renders one tappable row for a join-tour order wish, with a title, an optional grey subtitle
 * that depends on the wish's type, and a trailing chevron icon. The row keeps no state of its own:
 * it reads everything from the wish it is given and sends every tap to the onClickItem callback.
 * The caller decides what a click does.
 */
package level.travel.presentation.components.features.checkout.order_wish

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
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
import level.travel.model.dto.booking.JoinTourWishType
import level.travel.model.dto.booking.OrderWish
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun OrderWishJoinTourItem(
    wish: OrderWish.JoinTourWish,
    onClickItem: () -> Unit,
) {
    // Because noRippleClickable comes before padding in the chain, the 12dp padding lies inside
    // the click area, so taps near the edges still call onClickItem.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .noRippleClickable(onClickItem)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the icon does not use, so long titles
        // wrap instead of pushing the chevron off screen.
        Column(modifier = Modifier.weight(1f).padding(end = 8.dp)) {
            Text(
                text = stringResource(wish.nameRes),
                fontSize = 18.sp,
                lineHeight = 22.sp,
                style = MaterialTheme.typography.body1,
            )
            // The subtitle appears only when type is non-null; with a null type the row shows just
            // the title.
            wish.type?.let { type ->
                val subTitleRes =
                    when (type) {
                        is JoinTourWishType.FirstOrder ->
                            stringResource(
                                R.string.order_wishes_join_orders_first_order_text,
                            )

                        is JoinTourWishType.AdditionalOrder ->
                            stringResource(
                                R.string.order_wishes_join_orders_additional_order_to_text,
                                type.number,
                            )
                    }
                Text(
                    text = subTitleRes,
                    style = MaterialTheme.typography.body2,
                    modifier = Modifier.padding(top = 2.dp),
                    color = colorResource(R.color.color_gray_light),
                )
            }
        }
        // contentDescription is null, so accessibility services treat the chevron as decoration.
        // The 8x24dp size keeps it narrow beside the text column.
        Icon(
            painter = painterResource(R.drawable.ic_right_24),
            tint = colorResource(R.color.color_gray_light),
            contentDescription = null,
            modifier =
                Modifier
                    .size(
                        width = 8.dp,
                        height = 24.dp,
                    ),
        )
    }
}

/**
 * The preview uses FirstOrder, so it shows the fixed subtitle string and needs no number argument.
 */
@Preview
@Composable
private fun OrderWishJoinTourItemPreview() {
    LevelTravelTheme {
        OrderWishJoinTourItem(
            wish =
                OrderWish.JoinTourWish(
                    nameRes = R.string.order_wishes_join_orders_name,
                    type = JoinTourWishType.FirstOrder,
                ),
            onClickItem = {},
        )
    }
}
