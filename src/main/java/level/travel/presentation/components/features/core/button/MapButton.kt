/*
 * Renders a tappable map-filter icon with a white ripple, and shows it in the app theme in two
 * previews.
 */
package level.travel.presentation.components.features.core.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.IconButton
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.RippleButtonTheme

/**
 * Suppresses deprecation-error diagnostics, which lets this function use the ripple-theme
 * CompositionLocal.
 */
@Suppress("DEPRECATION_ERROR")
@Composable
public fun MapButton(
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Only the IconButton inside this provider picks up the white RippleButtonTheme, so its press
    // feedback is white.
    CompositionLocalProvider(
        LocalRippleTheme provides RippleButtonTheme(
            color = Color.White,
        ),
    ) {
        // A null onClick becomes a no-op lambda, so the button stays enabled but does nothing.
        // remember keeps that wrapper, and the interaction source, stable across recompositions,
        // and rebuilds the wrapper only when onClick changes.
        IconButton(
            onClick = remember(onClick) { { onClick?.invoke() } },
            modifier = modifier.defaultMinSize(minHeight = 44.dp),
            enabled = enabled,
            interactionSource = remember { MutableInteractionSource() },
        ) {
            // The screen-reader label comes from the map-filters title string.
            Image(
                painter = painterResource(R.drawable.ic_button_filter),
                contentDescription = stringResource(R.string.title_map_filters),
            )
        }
    }
}

/**
 * Renders the button inside LevelTravelTheme with an empty click handler.
 */
@Preview
@Composable
private fun FilterButtonWithFiltersPreview() {
    LevelTravelTheme {
        MapButton(
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun FilterButtonWithoutPreview() {
    LevelTravelTheme {
        MapButton(
            onClick = {},
        )
    }
}
