/*
 * Keeps one composable lambda as a static field, built by composableLambdaInstance under a fixed
 * key, that shows the tour-buy onboarding item.
 */
package level.travel.presentation.components.features.hotel.onboarding

import androidx.compose.runtime.Composable

/** Composable lambdas of OnboardingTourBuyItem.kt, created once and shared between calls. */
@Suppress("ClassName", "UNCHECKED_CAST")
object `ComposableSingletons$OnboardingTourBuyItemKt` {
  @JvmField
  var `lambda-1`: @Composable () -> Unit = (androidx.compose.runtime.internal.composableLambdaInstance(key =
      1819513214, tracked = false) @Composable {
      // Both handlers are empty, so taps on the item or its close button do nothing.
      OnboardingTourBuyItem(
          onClickItem = {},
          onClickClose = {},
      )
  }) as @Composable () -> Unit
}
