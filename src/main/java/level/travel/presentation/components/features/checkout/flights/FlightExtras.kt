/*
 * Builds the list of a flight's extra charges. FlightExtras turns each LTExtra, plus an optional
 * fuel surcharge, into a LabeledCount, orders them by amount and draws each as a FlightExtra row
 * with a label and an amount badge.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dateformat.DateFormats
import level.travel.R
import level.travel.model.dto.LTExtra
import level.travel.presentation.util.theme.frostBlue
import cornershape.defaultShape
import kotlinx.collections.immutable.ImmutableList

@Composable
private fun FlightExtra(
    state: LabeledCount,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = state.label,
            style = MaterialTheme.typography.body1.copy(fontSize = 14.sp)
        )
        // The amount goes through DateFormats.signedNumberFormat(true) rather than being printed
        // raw. Background comes before padding, so the tint also covers the padded area.
        val numberText = DateFormats.signedNumberFormat(true).format(state.amount)
        Text(
            text = numberText,
            modifier = Modifier
                .background(color = frostBlue, shape = defaultShape)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            style = MaterialTheme.typography.body1.copy(fontSize = 14.sp)
        )
    }
}

/**
 * Only extras with a positive price get the required-extra text appended in parentheses: price
 * 1500 gives "name (required text)", while price 0 gives just "name".
 */
@Composable
fun FlightExtras(extras: ImmutableList<LTExtra>, fuelCharge: Int, modifier: Modifier = Modifier) {
    // Map and sort extras by price in descending order
    val sortedItems = extras.map { extra ->
        LabeledCount(
            label = "${extra.name}${if (extra.price > 0) " (${stringResource(R.string.common_required_extra_text)})" else ""}",
            amount = extra.price
        )
    }.toMutableList()
    // A fuel charge of zero or less adds no row.
    if(fuelCharge > 0) {
        sortedItems.add(LabeledCount(stringResource(R.string.hotel_package_fuel_surcharge_text), fuelCharge))
    }
    // sortedByDescending is stable, so equal amounts keep their list order and the fuel row stays
    // after extras of the same price; amounts 0, 1500 and fuel 800 come out as 1500, 800, 0.
    val sortedExtras = sortedItems.sortedByDescending { it.amount }

    // Map each item to FlightExtra
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        sortedExtras.forEach { item ->
            FlightExtra(item, modifier = Modifier.fillMaxWidth())
        }
    }
}
