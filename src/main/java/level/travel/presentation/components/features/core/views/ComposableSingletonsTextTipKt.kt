/*
 * Holds three composable lambdas as singleton values. The first two draw nothing. The third stacks
 * two TextTip samples in a top-start column.
 */
package level.travel.presentation.components.features.core.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ClassName")
internal object ComposableSingletonsTextTipKt {
  public val lambda1: @Composable() () -> Unit = {
  }

  public val lambda2: @Composable() () -> Unit = {
  }

  public val lambda3: @Composable() () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        TextTip(
          text = "Сегодня"
        )
        // With Arrangement.Top the Column adds no space between its children, so this spacer alone
        // sets the 16 dp gap between the tips.
        Spacer(modifier = Modifier.height(16.dp))
        TextTip(
          text = "Отменен 22 июня 2020"
        )
      }

  }
}
