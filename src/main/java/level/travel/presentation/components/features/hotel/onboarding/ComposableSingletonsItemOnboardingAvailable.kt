/*
 * Keeps two composable lambdas as static fields, each built by composableLambdaInstance under its
 * own fixed key; one draws a tinted close icon, the other shows the available-onboarding banner.
 */
package level.travel.presentation.components.features.hotel.onboarding

import androidx.compose.runtime.Composable
import level.travel.R

/** Composable lambdas of ItemOnboardingAvailable.kt, created once and shared between calls. */
@Suppress("ClassName", "UNCHECKED_CAST")
object `ComposableSingletons$ItemOnboardingAvailableKt` {
  @JvmField
  var `lambda-1`: @Composable () -> Unit = (androidx.compose.runtime.internal.composableLambdaInstance(
    key = 1682389067, tracked = false)
  @Composable {
      // A null content description marks the icon as decorative, so accessibility services skip
      // it.
      androidx.compose.material.Icon(
          painter = androidx.compose.ui.res.painterResource(id = R.drawable.ic_close_gray_24dp),
          contentDescription = null,
          tint = androidx.compose.ui.res.colorResource(id = R.color.availability_na),
      )
  }) as @Composable () -> Unit
  @JvmField
  var `lambda-2`: @Composable () -> Unit = (androidx.compose.runtime.internal.composableLambdaInstance(key =
      -1287283427, tracked = false) @Composable {
      // The empty onCloseClick means tapping close in this banner does nothing.
      OnboardingAvailableBannerWithClose(
          onCloseClick = {},
      )
  }) as @Composable () -> Unit
}
