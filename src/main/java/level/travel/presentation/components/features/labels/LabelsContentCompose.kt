/*
 * Draws one hotel label as a single-line uppercase title with an optional leading icon and an
 * optional trailing info icon. The label's style chooses the leading icon, and a tint color
 * derived from the style is shared by the title and the bundled icons. The dense flag shrinks
 * text, line height, icon height and padding together. The info icon is drawn over the right end
 * of the row, so the title leaves room for it.
 */
package level.travel.presentation.components.features.labels

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import level.travel.R
import level.travel.business_logic.factory.fake.FakeHotelLabels
import level.travel.model.dto.HotelLabelDto
import level.travel.model.enums.LabelStyle
import level.travel.presentation.components.features.utils.fontDimensionResource
import level.travel.presentation.util.theme.LevelTravelTheme
import java.util.Locale

@Composable
internal fun LabelContent(
  label: HotelLabelDto,
  isNeedDescriptionIcon: Boolean = true,
  dense: Boolean = false,
) {
  // Dense and default sizes come from separate dimension resources; every other size below also
  // switches on the same flag.
  val textSize = if (dense) {
    fontDimensionResource(id = R.dimen.text_label_dense)
  } else {
    fontDimensionResource(id = R.dimen.text_label_default)
  }
  val iconHeight = if (dense) 16.dp else 18.dp
  val lineHeight = if (dense) 12.sp else 14.4.sp
  val paddingY = if (dense) 3.5.dp else 4.dp
  val paddingTop = if (dense) 0.7.dp else 1.dp
  // The info icon needs both the caller's permission and a non-empty description; an empty
  // description hides it even when the flag is true.
  val needDescriptionIcon = isNeedDescriptionIcon && label.description.isNotEmpty()
  val labelTextColor = HotelLabelTextColor(style = label.style)

  // The outer Box lets the info icon be aligned to the end on top of the row instead of following
  // the title in it.
  Box(modifier = Modifier.wrapContentHeight(Alignment.CenterVertically)) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      // In this Box the Spacer does not push the image sideways; the image's own start padding of
      // 8dp makes the gap before the icon.
      Box(modifier = Modifier.align(Alignment.CenterVertically)) {
        when (label.style) {
          // CHECKBOX and EARLY_BOOKING use the same bundled drawable, tinted with the label color.
          LabelStyle.CHECKBOX -> {
            Spacer(modifier = Modifier.width(8.dp))
            Image(
              painter = painterResource(id = R.drawable.ic_feature_other),
              contentDescription = null,
              modifier = Modifier
                .padding(start = 8.dp)
                .height(iconHeight),

              colorFilter = ColorFilter.tint(labelTextColor)
            )
          }
          LabelStyle.EARLY_BOOKING -> {
            Spacer(modifier = Modifier.width(8.dp))
            Image(
              painter = painterResource(id = R.drawable.ic_feature_other),
              contentDescription = null,
              modifier = Modifier
                .padding(start = 8.dp)
                .height(iconHeight),
              colorFilter = ColorFilter.tint(labelTextColor)
            )
          }
          // A filtered-hotel label gets the bundled filter icon, also tinted.
          LabelStyle.HOTEL_FILTERED -> {
            Spacer(modifier = Modifier.width(8.dp))
            Image(
              painter = painterResource(id = R.drawable.ic_filter_gray),
              contentDescription = null,
              modifier = Modifier
                .padding(start = 8.dp)
                .height(iconHeight),
              colorFilter = ColorFilter.tint(labelTextColor)
            )
          }
          else -> {
            // Any other style loads its icon from iconPath through Coil, untinted; with an empty
            // path no leading icon or gap is drawn.
            if (label.iconPath.isNotEmpty()) {
              Spacer(modifier = Modifier.width(8.dp))
              Image(
                painter = rememberAsyncImagePainter(label.iconPath),
                contentDescription = null,
                modifier = Modifier
                  .padding(start = 8.dp)
                  .height(iconHeight),
              )
            }
          }
        }
      }
      // Top padding stacks on the vertical padding, so the default top is 4 + 1 = 5dp against 4dp
      // at the bottom, and dense gives 4.2dp against 3.5dp.
      Text(
        text = label.title.uppercase(Locale.getDefault()),
        modifier = Modifier.padding(horizontal = 8.dp, vertical = paddingY)
          .padding(top = paddingTop)
          .let {
            // Reserving 24dp at the end stops an ellipsized title from running under the overlaid
            // info icon.
            if (needDescriptionIcon) {
              it.padding(end = 24.dp)
            } else {
              it
            }
          },
        color = labelTextColor,
        fontSize = textSize,
        lineHeight = lineHeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.body2,
      )
    }
    if (needDescriptionIcon) {
      Image(
        painter = painterResource(id = R.drawable.ic_info_tooltip),
        contentDescription = null,
        modifier = Modifier
          .padding(end = 8.dp)
          .height(iconHeight)
          .align(Alignment.CenterEnd),
        colorFilter = ColorFilter.tint(labelTextColor),
      )
    }
  }
}

/**
 * Shows the default, non-dense look with a fake tag label.
 */
@Preview(name = "Label TAG", showBackground = true)
@Composable
private fun LabelContentPreview() {
  LevelTravelTheme {
    LabelContent(
      label = FakeHotelLabels.createTagLabel(),
    )
  }
}
