package level.travel.presentation.util.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import p0.g_2

@Composable
fun LevelTravelTheme(
    content: @Composable () -> Unit
) {

    // keeps the device density but ignores the system font scale
    val density = g_2.a(
        LocalDensity.current.density,
        1f
    )

    // Colors, typography and density are provided outside MaterialTheme so that everything inside,
    // Material included, sees them.
    CompositionLocalProvider(
        LocalLevelTravelColors.c(LevelTravelDefaults.colors),
        LocalLevelTravelTypography.c(typography),
        LocalDensity.c(density)
    ) {
        // Material components read materialTypography, while custom code reads
        // LocalLevelTravelTypography.
        MaterialTheme(
            colors = LevelTravelDefaults.materialColors,
            typography = materialTypography
        ) {
            content()
        }
    }
}
