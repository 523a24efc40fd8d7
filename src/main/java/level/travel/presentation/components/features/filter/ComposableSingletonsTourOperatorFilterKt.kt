/*
 * Keeps two composable lambdas in fields. One draws the apply-action label as row content in blue
 * 18sp text with button typography. The other renders the operator filter screen from factory-made
 * states, with loading off and no-op callbacks.
 */
package level.travel.presentation.components.features.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.business_logic.factory.fake.OperatorFilterFactory

object ComposableSingletonsTourOperatorFilterKt {
  /**
   * The RowScope receiver means this content can only be placed in a Row-scoped slot.
   */
  @JvmField
  val lambda1: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.common_apply_action),
      color = colorResource(R.color.color_blue),
      fontSize = 18.sp,
      style = MaterialTheme.typography.button
    )
  }

  @JvmField
  val lambda2: @Composable () -> Unit = {
    operatorFilterScreen(
      operatorStates = OperatorFilterFactory.createOperatorFilterStates(),
      isInitialLoading = false,
      onAllClicked = {},
      onUnreadClicked = {},
      onToggled = {}
    )
  }
}
