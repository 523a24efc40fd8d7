/*
 * Wraps content in the app theme. A provider supplies the custom colors, the custom typography and
 * a density whose font scale is fixed at 1, and MaterialTheme inside it adds the Material colors
 * and typography. Content therefore sees both sets, and every sp size, such as h1's 20.sp, renders
 * as 20 dp whatever the system text size is.
 */
package level.travel.presentation.util.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

@Composable
fun LevelTravelTheme(
    content: @Composable () -> Unit
) {

    // keeps the device density but ignores the system font scale
    val density = Density(
        LocalDensity.current.density,
        1f
    )

    CompositionLocalProvider(
        LocalLevelTravelColors provides LevelTravelDefaults.colors,
        LocalLevelTravelTypography provides typography,
        LocalDensity provides density
    ) {
        MaterialTheme(
            colors = LevelTravelDefaults.materialColors,
            typography = materialTypography
        ) {
            content()
        }
    }
}
