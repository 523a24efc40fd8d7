/*
 * Renders a checkout onboarding card by placing the shared tour-buy banner inside a white,
 * slightly raised surface with rounded corners; a preview shows it under the app theme with empty
 * click handlers.
 */
package level.travel.presentation.components.features.checkout.onboarding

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
  onClickItem: (() -> Unit)?,
  onClickClose: (() -> Unit)?,
) {
   // The caller's modifier comes first and the padding is applied before the Surface draws, so the
   // 8dp vertical gap lies outside the white card.
   Surface(
    modifier.padding(vertical = 8.dp).fillMaxWidth(),
    shape = RoundedCornerShape(4.dp),
    color = Color.White,
    elevation = 2.dp
  ) {
     OnboardingTourBuyBanner(onClick =
        onClickItem, onClickClose = onClickClose)
  }
}

@Preview
@Composable
private fun OnboardingTourBuyItemPreview() {
   LevelTravelTheme{
     OnboardingTourBuyItem(onClickItem = {}, onClickClose =
        {})
  }
}
