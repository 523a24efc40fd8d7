/*
 * Wraps OnboardingTourBuyBanner in a flat white Card with 8dp outer padding and full width,
 * forwarding the item and close callbacks unchanged; a private preview renders it inside
 * LevelTravelTheme with no-op handlers.
 */
package level.travel.presentation.components.features.hotel.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.presentation.components.features.onboarding.OnboardingTourBuyBanner
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun OnboardingTourBuyItem(
    modifier: Modifier = Modifier,
    onClickItem: (() -> Unit)?,
    onClickClose: (() -> Unit)?,
) {
    // fillMaxWidth follows padding, so the card spans the available width minus 8dp on each side;
    // zero elevation leaves the 4dp rounded white shape as the only frame.
    Card(
        modifier = modifier
            .padding(8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = Color.White,
        elevation = 0.dp,
    ) {
        OnboardingTourBuyBanner(
            onClick = onClickItem,
            onClickClose = onClickClose,
        )
    }
}

@Preview
@Composable
private fun OnboardingTourBuyItemPreview() {
    LevelTravelTheme {
        OnboardingTourBuyItem(
            onClickItem = {},
            onClickClose = {}
        )
    }
}
