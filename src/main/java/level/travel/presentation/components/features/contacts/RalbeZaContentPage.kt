/*
 * Shows Faqs inside RalbeZaPage's trailing content slot. The action and policies callbacks go to
 * the page, while the FAQ list and its two click callbacks go to Faqs. Every callback is passed
 * through unchanged.
 */
package level.travel.presentation.components.features.contacts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.travel.model.enums.SupportAction
import level.travel.model.plain_object.FaqLink

@Composable
public fun RalbeZaContentPage(
  faqs: List<FaqLink>,
  onClickFaq: (FaqLink) -> Unit,
  onClickShowAllAnswers: () -> Unit,
  onClickAction: (SupportAction) -> Unit,
  onClickPolicies: () -> Unit,
) {
  RalbeZaPage(
    onClickAction = onClickAction,
    onClickPolicies = onClickPolicies,
  ) {
    // The list fills the width and has 8 dp of space above and below it.
    Faqs(
      faqs = faqs,
      onClickFaq = onClickFaq,
      onClickShowAllAnswers = onClickShowAllAnswers,
      modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
    )
  }
}
