/*
 * Renders a filter chip: the filter's name in a rounded, tinted row, followed by a remove icon
 * that calls onClickDisable when tapped. A themed wrapper resolves a string resource to use as the
 * chip's name.
 */
package level.travel.presentation.components.features.empty.feed.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.material.ripple as rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cornershape.defaultShape
import level.travel.R
import level.travel.presentation.components.features.core.images.Icon
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.frostBlue
import level.travel.presentation.util.theme.indigoSoft
import level.travel.presentation.util.theme.navyBlue

/**
 * The chip is only as wide as its content. Removal is triggered only by tapping the icon, never by
 * tapping the text.
 */
@Composable
fun MelroNixEmptyFilterItem(
    name: String,
    onClickDisable: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One value sets both the row's side padding and the gap before the icon, so 8f gives 8.dp in
    // each place.
    val horizontalPadding = 8f

    Row(
        modifier = modifier
            .wrapContentWidth()
            .background(
                color = frostBlue,
                shape = defaultShape
            )
            .padding(horizontal = horizontalPadding.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With 4.dp top and 3.dp bottom padding around a 14.sp line, the text is about 21 units
        // tall at default font scale.
        Text(
            name,
            modifier = Modifier
                .padding(top = 4.dp, bottom = 3.dp),
            color = navyBlue,
            fontSize = 12.sp,
            lineHeight = 14.sp,
            textAlign = TextAlign.Start,
            style = LevelTravelTheme.typography.body2
        )

        // Remembered so the same interaction source stays with the icon across recompositions.
        val interactionSource = remember { MutableInteractionSource() }

        // The clickable modifier comes before the padding, so the 8.dp start gap is also part of
        // the tap area. The unbounded 24.dp ripple can spread past the icon's bounds.
        Icon(
            R.drawable.ic_remove_filter,
            Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(
                        bounded = false,
                        radius = 24.dp
                    ),
                    role = Role.Button,
                    onClick = onClickDisable
                )
                .padding(start = horizontalPadding.dp),
            tint = indigoSoft
        )
    }
}

@Composable
private fun MelroNixEmptyFilterItemPreview(textRes: Int) {
    // Wrapped in the theme because the item reads LevelTravelTheme.typography.
    LevelTravelTheme {
        MelroNixEmptyFilterItem(name = stringResource(textRes), onClickDisable = { })
    }
}
