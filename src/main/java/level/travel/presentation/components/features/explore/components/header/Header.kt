/*
 * Shows the header string from explore metadata as one line of themed text, and adds a preview
 * that feeds it fixture data.
 */
package level.travel.presentation.components.features.explore.components.header

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.business_logic.factory.fake.ExploreMetadataFixtures
import level.travel.model.dto.explore.ExploreMetadataDto
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun ExploreHeader(
    metadata: ExploreMetadataDto,
    modifier: Modifier = Modifier
) {
    // The padding is chained after the caller's modifier, so the 4 dp on each side sits inside any
    // size or background the caller sets, and the body1 style comes from LevelTravelTheme.
    Text(
        modifier = modifier.padding(horizontal = 4.dp),
        text = metadata.header,
        style = LevelTravelTheme.typography.body1
    )
}

/**
 * Renders with fixture metadata inside LevelTravelTheme, which the typography lookup needs.
 */
@Preview
@Composable
private fun ExploreHeaderPreview() {
    LevelTravelTheme {
        ExploreHeader(
            metadata = ExploreMetadataFixtures.createExploreMetadata()
        )
    }
}
