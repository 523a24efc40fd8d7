/*
 * Keeps two composable button-label lambdas as fields of one object, so each lambda is created
 * once and reused wherever a button asks for its content. Each draws one centered Text inside the
 * button's RowScope.
 */
package level.travel.presentation.components.features.checkout.price_changed

import androidx.compose.foundation.layout.RowScope

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R

// Button contents of the price-changed dialog.
internal object ComposableSingletonsPriceChangedComposeKt {
  /**
   * Label for the secondary action: blue, 15 sp, with 4 dp of vertical padding and none
   * horizontal.
   */
  val textButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
  stringResource(id = R.string.price_changed_show_other_tours_action),
  modifier = Modifier.padding(
  horizontal = 0.dp,
  vertical = 4.dp
),
  color = colorResource(id = R.color.color_blue),
  fontSize = 15.sp,
  textAlign = TextAlign.Center,
  style = MaterialTheme.typography.body1
)
  }
  
  /**
   * Label for the main action; its look comes from the theme's button typography.
   */
  val priceChangedButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
  stringResource(id = R.string.additional_services_proceed_to_payment_action),
  style = MaterialTheme.typography.button,
  textAlign = TextAlign.Center
)
  }
}
