/*
 * Exposes the current theme colours and typography by reading their composition locals, so each
 * caller gets whatever the nearest provider supplies.
 */
package level.travel.presentation.util.theme

import androidx.compose.runtime.Composable

object LevelTravelTheme {
    val colors: LevelTravelColors
        @Composable
        get() = LocalLevelTravelColors.current

    val typography: LevelTravelTypography
        @Composable
        get() = LocalLevelTravelTypography.current
}
