/*
 * Hosts the Compose hotel label list inside a classic Android view hierarchy. Because items is
 * Compose state, assigning a new list recomposes the labels. The tooltip callback is a plain field
 * that is only read during composition, so it should be set before the labels are assigned.
 */
package level.travel.presentation.components.features.labels

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.model.dto.HotelLabelDto
import level.travel.presentation.util.theme.LevelTravelTheme

class LabelsHotelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

  var onClickTooltip: ((HotelLabelDto) -> Unit)? = null

  /**
   * Starts empty, so the view draws no labels until a list is set.
   */
  var items: List<HotelLabelDto> by mutableStateOf(listOf())

  @Composable
  override fun Content() {
    LevelTravelTheme {
      HotelLabels(
        labels = items,
        onClickTooltip = onClickTooltip,
        modifier = Modifier.fillMaxWidth(),
      )
    }
  }

  /**
   * A null list is treated as empty, which clears the labels.
   */
  fun setLabels(labels: List<HotelLabelDto>?) {
    items = labels ?: listOf()
  }
}
