/*
 * Places the tour purchase onboarding banner in a lazy list. Closing it first notifies the caller,
 * then sets the shared enabled state to false.
 */
package level.travel.presentation.components.features.hotel.offers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun LazyItemScope.TourBuyBannerItem(
  onClickTourBuyBanner: () -> Unit,
  onClickTourBuyBannerClose: () -> Unit,
  isTourBuyBannerEnabledState: MutableState<Boolean>,
) {
  OnboardingTourBuyItem(
    onClickItem = onClickTourBuyBanner,
    onClickClose = {
      onClickTourBuyBannerClose()
      // Closing the banner also hides it
      isTourBuyBannerEnabledState.value = false
    }
  )
}
