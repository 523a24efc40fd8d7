/*
 * Stores one composable lambda that shows Faqs with links from FakeFaqLinks, spanning the full
 * width.
 */
package level.travel.presentation.components.features.contacts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import level.travel.business_logic.factory.fake.FakeFaqLinks

object ComposableSingletonsFaqsKt {
  /**
   * Both click callbacks are empty, so taps do nothing.
   */
  val lambda1: @Composable () -> Unit = {
    Faqs(
      faqs = FakeFaqLinks.createFaqLinks(),
      onClickFaq = {  },
      onClickShowAllAnswers = {  },
      modifier = Modifier.fillMaxWidth()
    )
  }
}
