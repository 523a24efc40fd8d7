/*
 * Draws a card offering to change or cancel an order: a bold heading, a short explanation and an
 * outlined button, stacked top to bottom on a light yellow rounded background. The caller supplies
 * only the click action. The card keeps no state, and the button passes each tap straight to
 * onClick, so what editing means is left to the caller.
 */
package level.travel.presentation.components.features.order.changing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.presentation.components.features.core.button.OutlinedButton
import level.travel.presentation.components.features.core.views.VerticalSpace
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun OrderEditingButton(
    onClick: () -> Unit,
) {
    // The background is applied before the padding so the yellow fill also covers the 16 dp inset
    // around the content; swapping the two would leave that inset outside the colored area.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.yellow_light), RoundedCornerShape(4.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(R.string.order_details_change_or_cancel_order_action),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 22.sp,
        )

        // The gap of 4 here and the gap of 16 below keep the heading close to its explanation
        // while setting the button further apart from both.
        VerticalSpace(4)

        Text(
            stringResource(R.string.order_details_edit_order_here_text),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp,
        )

        VerticalSpace(16)

        // The button is the only interactive element in the card and receives the card's single
        // callback unchanged.
        OutlinedButton(
            color = colorResource(R.color.color_blue),
            onClick = onClick
        ) {
            Text(
                stringResource(R.string.order_details_edit_order_action),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

@Composable
fun OrderEditingPreview() {
    // LevelTravelTheme wraps the card so themed components resolve when it is drawn here; the click does
    // nothing.
    LevelTravelTheme {
        OrderEditingButton(onClick = {})
    }
}
