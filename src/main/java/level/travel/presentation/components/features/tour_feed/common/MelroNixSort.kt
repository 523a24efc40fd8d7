/*
 * Shows the current sort choice as a tappable label with a dropdown arrow, and a tap opens a menu
 * that lists every MelroNixSortType as a row with a radio button. The chosen type is not stored
 * here. The label and the checked radio come only from sortBy, so the caller must pass the value
 * sent through onChange back in before the display changes. The only local state is whether the
 * menu is open.
 */
package level.travel.presentation.components.features.tour_feed.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.model.enums.MelroNixSortType
import androidx.compose.foundation.clickable
import level.travel.presentation.util.extensions.melroNixSortLabel
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun MelroNixSort(
    sortBy: MelroNixSortType,
    onChange: ((MelroNixSortType) -> Unit)?,
    modifier: Modifier = Modifier
) {
  // Remembered across recompositions. A tap on the row opens the menu, and dismissal or any pick
  // closes it.
  var expanded by remember { mutableStateOf(false) }
  // The Box is the menu's anchor, so the DropdownMenu opens at the row, moved 8 dp to the right by
  // its offset.
  Box {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { expanded = true },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
          text = stringResource(sortBy.melroNixSortLabel()),
          style = LevelTravelTheme.typography.body1.copy(fontSize = 16.sp)
      )
      Image(
          painter = painterResource(R.drawable.ic_dropdown),
          contentDescription = null,
          modifier = Modifier
              .padding(start = 8.dp)
              .size(14.dp)
      )
    }
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false },
        offset = DpOffset(8.dp, 0.dp)
    ) {
      // The menu lists the types in enum declaration order.
      for (type in MelroNixSortType.values()) {
        // When onChange is null, a pick still closes the menu but reports nothing.
        DropdownMenuItem(
            onClick = {
              expanded = false
              onChange?.invoke(type)
            },
            modifier = Modifier.widthIn(min = 312.dp)
        ) {
          Text(text = stringResource(type.melroNixSortLabel()))
          Spacer(modifier = Modifier.weight(1f))
          // The radio repeats the item's click handler, so tapping the button itself selects the
          // type the same way as tapping the row.
          RadioButton(
              selected = type == sortBy,
              onClick = {
                expanded = false
                onChange?.invoke(type)
              },
              modifier = Modifier.padding(start = 8.dp),
              colors = RadioButtonDefaults.colors(selectedColor = LevelTravelTheme.colors.link)
          )
        }
      }
    }
  }
}

@Preview
@Composable
private fun MelroNixSortPreview() {
  // With an empty callback, a pick closes the menu but the label stays on RELEVANCE.
  MelroNixSort(sortBy = MelroNixSortType.RELEVANCE, onChange = {})
}
