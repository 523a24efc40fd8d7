/*
 * Draws the title row of a filter panel, with a bold 22sp title on the left. Only when canReset is
 * true, a reset icon sits at the right edge and calls onClickReset when tapped. The row holds no
 * state of its own, so the caller decides when reset is offered and what it does. The two previews
 * show the row with and without the icon.
 */
package level.travel.presentation.components.features.core.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.travel.R
import level.travel.presentation.util.theme.LevelTravelTheme

@Suppress("DEPRECATION_ERROR")
@Composable
fun FilterHeader(
    title: String,
    canReset: Boolean,
    onClickReset: () -> Unit
) {
    // SpaceBetween puts the title at the start and the icon at the end; when canReset is false the
    // title is the only child and stays at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 6.dp, end = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        Text(
            text = title,
            style = MaterialTheme.typography.h6.copy(
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
        )

        if (canReset) {
            // Padding comes before clickable, so the 24dp start gap and 8dp end gap lie outside
            // the tap area, and the unbounded 24dp ripple is drawn around the icon itself.
            Icon(
                painter = painterResource(id = R.drawable.ic_reset),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 24.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(bounded = false, radius = 24.dp),
                        enabled = true,
                        role = Role.Button,
                        onClick = onClickReset
                    )
            )
        }
    }
}

@Preview(name = "FilterHeader-reset")
@Composable
private fun FilterHeaderResetPreview() {
    LevelTravelTheme {
        FilterHeader(title = "Header", true) { }
    }
}

@Preview(name = "FilterHeader-simple")
@Composable
private fun FilterHeaderSimplePreview() {
    LevelTravelTheme {
        FilterHeader(title = "Header", false) { }
    }
}
