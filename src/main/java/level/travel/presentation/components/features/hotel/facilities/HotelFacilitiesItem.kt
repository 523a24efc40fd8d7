/*
 * Shows a hotel's room facilities as a titled vertical list, plus a preview that renders it with
 * fake data. The composable writes a heading from a string resource, then one RoomFacility row per
 * list entry, in list order, inside a nested column.
 */
package level.travel.presentation.components.features.hotel.facilities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import level.travel.R
import level.travel.business_logic.factory.fake.FakeHotelFacilities
import level.travel.model.dto.HotelFacility
import level.travel.presentation.components.features.hotel.offers.RoomFacility
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun HotelFacilitiesItem(facilities: List<HotelFacility>) {
    // The two paddings stack: 8.dp on every side, then 8.dp more at the bottom, for 16.dp in total
    // below the list.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .padding(bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.hotel_common_room_facilities_text),
            style = MaterialTheme.typography.h6
        )
        // With the 8.dp top padding here and each row's own 4.dp vertical padding, the first row's
        // content starts 12.dp below the heading.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // All rows are composed at once, with no lazy loading; an empty list shows only the
            // heading.
            facilities.forEach { facility ->
                RoomFacility(
                    modifier = Modifier.padding(vertical = 4.dp),
                    facility = facility
                )
            }
        }
    }
}

@Preview
@Composable
fun HotelFacilitiesItemPreview() {
    // The preview wraps the item in the same app theme that the View host uses.
    LevelTravelTheme {
        HotelFacilitiesItem(
            facilities = FakeHotelFacilities.getFacilities()
        )
    }
}
