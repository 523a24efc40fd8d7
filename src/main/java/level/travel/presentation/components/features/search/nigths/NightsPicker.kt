/*
 * Renders a one-row "from N to M nights" selector in which each bound gets its own minus/plus
 * stepper. NightsPicker decides which buttons are enabled from the current pair, and
 * NightValuePicker only draws a stepper and reports a step. The callbacks receive a delta of -1 or
 * +1 rather than a new value, so the caller must add it to its own state and pass the result back
 * in before the row changes.
 */
package level.travel.presentation.components.features.search.nigths

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.presentation.components.features.search.people.SearchMinusButton
import level.travel.presentation.components.features.search.people.SearchPlusButton
import level.travel.presentation.util.theme.ColorInput

/**
 * Keeps minNights within 3..maxNights and maxNights within minNights..30 only by disabling
 * buttons; values passed in outside that range are still shown as given.
 */
@Composable
fun NightsPicker(
    minNights: Int,
    maxNights: Int,
    onChangeMinNights: (Int) -> Unit,
    onChangeMaxNights: (Int) -> Unit,
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start
) {
    val textStyle = MaterialTheme.typography.body1.copy(
        fontSize = 14.sp,
        color = ColorInput
    )
    Text(
        text = stringResource(R.string.search_nights_from_text),
        style = textStyle
    )
    // With minNights 3 and maxNights 3, both minimum buttons are disabled, so the maximum must
    // grow before the minimum can.
    NightValuePicker(
        minNights,
        minNights > 3,
        minNights < maxNights,
        onChangeMinNights
    )
    Text(
        text = stringResource(R.string.search_nights_to_text),
        modifier = Modifier.padding(horizontal = 8.dp),
        style = textStyle
    )
    // The maximum's minus button turns off once it equals the minimum, so these buttons let the
    // two bounds meet but never cross.
    NightValuePicker(
        maxNights,
        maxNights > minNights,
        maxNights < 30,
        onChangeMaxNights
    )
    Text(
        text = stringResource(R.string.search_nights_text),
        style = textStyle
    )
}

@Composable
private fun NightValuePicker(
    currentValue: Int,
    isDecreaseEnabled: Boolean,
    isIncreaseEnabled: Boolean,
    onChangeValue: (Int) -> Unit,
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier.width(108.dp).padding(horizontal = 9.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.SpaceEvenly
) {
    SearchMinusButton(
        isDecreaseEnabled,
        16.dp,
        { onChangeValue(-1) },
        Modifier.size(32.dp)
    )
    Text(
        text = "$currentValue",
        style = MaterialTheme.typography.subtitle1.copy(
            fontSize = 14.sp,
        ),
    )
    SearchPlusButton(
        isIncreaseEnabled,
        16.dp,
        { onChangeValue(+1) },
        Modifier.size(32.dp)
    )
}
