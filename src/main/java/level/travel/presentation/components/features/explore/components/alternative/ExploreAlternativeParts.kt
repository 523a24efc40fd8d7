package level.travel.presentation.components.features.explore.components.alternative

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import explore.factory.ExploreAlternativeFactory
import level.travel.presentation.util.theme.LevelTravelTheme

// Theme parts of the nearest-departure block, by the names the block uses.

internal class AlternativeColors(val background: Color, val accent: Color)

internal class AlternativeTypography(val body: TextStyle)

/** The block's background and its link colour. */
internal val LevelTravelTheme.legacyColors: AlternativeColors
    @Composable get() = AlternativeColors(background = colors.background, accent = colors.link)

internal val LevelTravelTheme.legacyTypography: AlternativeTypography
    @Composable get() = AlternativeTypography(body = typography.body1)

/** Preview states of the block. */
class MelroNixAlternativeStateProvider : PreviewParameterProvider<NearestDepartureState> {
    override val values: Sequence<NearestDepartureState> =
        sequenceOf(ExploreAlternativeFactory.createAlternative())
}
