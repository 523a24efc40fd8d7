/*
 * Renders the availability onboarding banner as an elevated feed card. The close action passes
 * straight through to the banner.
 */
package level.travel.presentation.components.features.tour_feed.items.onboarding_availability

import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.presentation.components.features.hotel.onboarding.OnboardingAvailableBanner
import level.travel.presentation.components.features.hotel.onboarding.OnboardingTourBuyItem
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
internal fun OnboardingAvailabilityItem(
    modifier: Modifier = Modifier,
    onClickClose: () -> Unit,
) {
    // The caller's modifier applies to the card, not to the banner inside it.
    Card(
        modifier = modifier,
        elevation = 2.dp,
    ) {
        OnboardingAvailableBanner(
            onClickClose = onClickClose,
        )
    }
}

/**
 * Preview with a no-op close action, drawn inside the app theme.
 */
@Preview
@Composable
private fun OnboardingAvailabilityItemPreview() = LevelTravelTheme {
    OnboardingAvailabilityItem(
        onClickClose = {},
    )
}
