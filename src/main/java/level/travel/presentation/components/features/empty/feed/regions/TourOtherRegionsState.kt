/*
 * Holds everything TourOtherRegions needs: two mutable flows it observes for regions and tours,
 * the trip parameters passed on to the content, and the map of wish list changes.
 */
package level.travel.presentation.components.features.empty.feed.regions

import android.os.Bundle
import androidx.compose.runtime.snapshots.SnapshotStateMap
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.model.enums.SearchType

data class TourOtherRegionsState(
    val state: MutableStateFlow<RegionsState>,
    val toursState: MutableStateFlow<ToursState>,
    val flightDate: Date,
    val tourDuration: Int,
    val countryName: String,
    val countryNameForm2: String,
    val wishListChanges: SnapshotStateMap<Int, Bundle?>,
    val searchType: SearchType
)
