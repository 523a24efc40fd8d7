/*
 * Draws a rounded, white filter button with a filter icon, a label and an optional count badge,
 * and forwards clicks to a nullable callback. The composable wraps a material Button in a local
 * ripple theme, and the two previews render it with and without active filters. The caller's count
 * decides whether the badge appears.
 */
package level.travel.presentation.components.features.core.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.RippleButtonTheme

@Suppress("DEPRECATION_ERROR")
@Composable
fun FilterButton(
    count: Int,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The ripple theme is provided only to this subtree, so it changes the press feedback of this
    // button and nothing outside it.
    CompositionLocalProvider(
        LocalRippleTheme provides RippleButtonTheme(Color.Unspecified),
    ) {
        Button(
            modifier = modifier.defaultMinSize(minHeight = 44.dp),
            onClick = { onClick?.invoke() },
            enabled = enabled,
            shape = RoundedCornerShape(48.dp),
            border = null,
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = Color.White,
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 2.dp),
        ) {
            Image(
                modifier = Modifier.size(16.dp),
                painter = painterResource(R.drawable.ic_filter_black),
                contentDescription = null,
            )

            // The start padding of 2dp sits between the 16dp icon and the label, as the Button
            // lays its content out in a row.
            Text(
                modifier = Modifier
                    .padding(start = 2.dp),
                text = stringResource(R.string.tour_feed_show_filters_action),
                style = MaterialTheme.typography.button,
                textAlign = TextAlign.Center,
            )

            // The badge is shown only for positive counts, so zero or a negative count hides it
            // completely.
            if (count > 0) {
                // Modifier order matters: the minimum width wraps the whole chain including the
                // 6dp start gap, so with a 24dp minimum the pill itself is at least 18dp wide; the
                // background comes after that gap so the gap stays transparent, and the inner 4dp
                // and 2dp padding sits inside the pill around the digits.
                Text(
                    modifier = Modifier
                        .defaultMinSize(minWidth = 24.dp)
                        .padding(start = 6.dp)
                        .background(colorResource(R.color.color_selected_item), RoundedCornerShape(48.dp))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    text = count.toString(),
                    color = Color.White,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.button,
                )
            }
        }
    }
}

/**
 * Count 10 goes through the badge branch and shows a pill with "10".
 */
@Preview
@Composable
private fun FilterButtonWithFiltersPreview() {
    LevelTravelTheme {
        FilterButton(count = 10, onClick = {})
    }
}

/**
 * Count 0 skips the badge branch, so only the icon and label appear.
 */
@Preview
@Composable
private fun FilterButtonWithoutPreview() {
    LevelTravelTheme {
        FilterButton(count = 0, onClick = {})
    }
}
