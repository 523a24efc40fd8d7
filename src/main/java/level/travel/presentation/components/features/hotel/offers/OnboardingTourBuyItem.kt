/*
 * Wraps the onboarding tour-buy banner in a white, elevated card for the hotel offers list,
 * passing the item and close callbacks through unchanged; the preview shows it inside the app
 * theme with empty callbacks.
 */
package level.travel.presentation.components.features.hotel.offers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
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
    onClickItem: () -> Unit,
    onClickClose: () -> Unit,
) {
    // The caller's modifier comes first, then 6dp horizontal and 8dp bottom padding, so the
    // 4dp-rounded card and its shadow sit inset from the list edges.
    Surface(
        modifier = modifier
            .padding(horizontal = 6.dp)
            .padding(bottom = 8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        color = Color.White,
        elevation = 8.dp
    ) {
        OnboardingTourBuyBanner(onClick = onClickItem, onClickClose = onClickClose)
    }
}

@Preview
@Composable
private fun OnboardingTourBuyItemPreview() {
    LevelTravelTheme {
        OnboardingTourBuyItem(onClickItem = {  }, onClickClose = {  })
    }
}
