/*
 * Renders one selectable upsale option as a row: the variant name, an optional description under
 * it, and on the right a formatted price with a checkbox. The composable keeps no selection state
 * of its own. A tap on the row or on the checkbox reports the new checked value through
 * onCheckedChange, and the checkbox changes only when the caller recomposes with an updated
 * option. The disabled flag only changes the text colours here.
 */
package level.travel.presentation.components.features.checkout.upsale_options

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import dateformat.FormatFactory
import level.travel.R
import level.travel.model.dto.package_upsale.PackageUpsaleOptionDto
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.deepTeal

@Composable
fun UpsaleOptionItem(
    option: PackageUpsaleOptionDto,
    onCheckedChange: (PackageUpsaleOptionDto, Boolean) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .noRippleClickable {
                // The row toggles from the option's current flag, so selected=false sends true and
                // selected=true sends false.
                onCheckedChange(option, !option.selected)
            }
            .padding(horizontal = 8.dp, vertical = 6.dp)
    ) {
        // The price column sits to the right of the variant, so the variant column gets whatever
        // width the price leaves.
        val (variant, description, price) = createRefs()

        Text(
            text = option.variant.orEmpty(),
            modifier = Modifier
                .constrainAs(variant) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(price.start)
                    // With fillToConstraints, the variant fills the gap between the parent start
                    // and the price start, so a long name wraps instead of running under the
                    // price.
                    width = Dimension.fillToConstraints
                },
            color = if (option.disabled) colorResource(R.color.color_gray_light) else deepTeal,
            style = MaterialTheme.typography.body1,
        )

        // The description is laid out only when it is non-null and non-empty. Nothing else links
        // to its ref, so leaving it out just makes the row shorter.
        if (!option.description.isNullOrEmpty()) {
            Text(
                text = option.description,
                modifier = Modifier
                    .constrainAs(description) {
                        top.linkTo(variant.bottom, margin = 2.dp)
                        start.linkTo(parent.start)
                        // Ending at the variant's end keeps the description in the name column,
                        // clear of the price.
                        end.linkTo(variant.end)
                        width = Dimension.fillToConstraints
                    },
                color = colorResource(id = R.color.color_gray_light),
                style = MaterialTheme.typography.caption,
            )
        }

        Row(
            modifier = Modifier
                .constrainAs(price) {
                    start.linkTo(variant.end)
                    end.linkTo(parent.end)
                    top.linkTo(variant.top)
                    // Linking both top and bottom to the variant centres the price against the
                    // name alone, not against the name plus the description.
                    bottom.linkTo(variant.bottom)
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(
                    R.string.upsales_option_price_text,
                    FormatFactory.currency.format(option.price),
                ),
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                color = if (option.disabled) colorResource(R.color.color_gray_light) else deepTeal,
                style = MaterialTheme.typography.caption,
            )

            Checkbox(
                checked = option.selected,
                onCheckedChange = { onCheckedChange(option, it) },
                modifier = Modifier.size(24.dp),
                colors = (CheckboxDefaults.colors(
                    checkedColor = colorResource(id = R.color.color_blue),
                    checkmarkColor = Color.White,
                )),
            )
        }
    }
}

/**
 * Wraps the item in the app theme with a no-op callback so it can be rendered on its own.
 */
@Composable
private fun UpsaleOptionItemPreview(option: PackageUpsaleOptionDto) {
    LevelTravelTheme {
        UpsaleOptionItem(
            option = option,
            onCheckedChange = { _, _ -> },
        )
    }
}
