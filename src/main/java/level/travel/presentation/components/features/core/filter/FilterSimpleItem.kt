/*
 * Shows one FilterItem as a full-width row, with the name and description stacked on the left and
 * a checkbox on the right. The checked state is not stored here. Both a tap on the row and a tap
 * on the checkbox send the requested new state, together with the item's value, through
 * onCheckedChange. The caller must pass a new FilterItem for the change to appear.
 */
package level.travel.presentation.components.features.core.filter

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.travel.R
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun <T> FilterSimpleItem(
    filter: FilterItem<T>,
    onCheckedChange: (value: T, checked: Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .noRippleClickable {
                // A tap anywhere on the row asks for the opposite of the current state, so checked
                // = true sends (value, false). A disabled item ignores the tap, which matches the
                // checkbox's enabled flag below.
                if (!filter.disabled) onCheckedChange(filter.value, !filter.checked)
            }
            .padding(horizontal = 0.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the name turns light gray when the item is disabled; the description is light gray
        // in both cases.
        val color = colorResource(
            id = if (!filter.disabled) R.color.color_black
            else R.color.color_gray_light
        )
        // weight(1f) gives the text all the width the checkbox leaves free, which keeps the
        // checkbox at the end of the row.
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = color, fontSize = 18.sp)) {
                    append(filter.name)
                }
                // The newline puts the smaller 13sp description on its own line under the 18sp
                // name, inside a single Text.
                append("\n")
                withStyle(
                    SpanStyle(
                        color = colorResource(id = R.color.color_gray_light),
                        fontSize = 13.sp
                    )
                ) {
                    append(filter.description)
                }
            },
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp)
        )
        Checkbox(
            checked = filter.checked,
            onCheckedChange = {
                onCheckedChange(filter.value, it)
            },
            enabled = !filter.disabled,
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(id = R.color.color_blue),
                checkmarkColor = Color.White
            )
        )
    }
}

@Preview("Simple item")
@Composable
fun FilterSimpleItemPreview() {
    LevelTravelTheme {
        FilterSimpleItem(
            filter = FilterItem(
                value = 123,
                disabled = true,
                checked = true,
                name = "Названоие",
                description = "Еще описание какое то"
            ),
            onCheckedChange = { _, _ -> }
        )
    }
}
