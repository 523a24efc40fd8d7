/*
 * Stores a composable lambda calling RalbeZaLoadingPage with three no-op callbacks.
 */
package level.travel.presentation.components.features.contacts

import androidx.compose.runtime.Composable

object ComposableSingletonsRalbeZaLoadingPageKt {
  val lambda1: @Composable () -> Unit = {
    RalbeZaLoadingPage({ }, { }, { })
  }
}
