/*
 * Gives Compose previews of the nearest-departure block one state, built by
 * ExploreAlternativeFactory.
 */
package level.travel.presentation.components.features.explore.components.alternative

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import explore.factory.ExploreAlternativeFactory

/** Preview states of the nearest-departure block. */
class MelroNixAlternativeStateProvider : PreviewParameterProvider<NearestDepartureState> {
    /**
     * One element, so each preview using this provider renders once.
     */
    override val values: Sequence<NearestDepartureState> =
        sequenceOf(ExploreAlternativeFactory.createAlternative())
}
