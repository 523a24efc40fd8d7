/*
 * Shows tours for other regions inside Compose, or an empty-state alert built from the search
 * parameters when there are none. The tour cells go into a CardItems adapter, which a RecyclerView
 * hosted through AndroidView displays. A button below the list hands control back through
 * onClickShowAllTours. Wishlist changes come in through a SnapshotStateMap that the caller shares,
 * keyed by adapter position. On each composition they are passed to the adapter as partial updates
 * and then removed from the map.
 */
package level.travel.presentation.components.features.empty.feed.regions

import app.ui.list.CardItems
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import level.travel.R
import level.travel.model.dto.TourRegionDto
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.core.button.OutlinedButton
import level.travel.presentation.components.features.empty.feed.alert.NoToursAlertState
import level.travel.presentation.components.features.empty.feed.alert.MelroNixEmptyContentAlert
import level.travel.presentation.setupRecyclerView
import level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item.TourCellItem
import level.travel.presentation.util.theme.sageGreen

@Composable
fun TourOtherRegionsContent(
    tours: List<TourCellItem>,
    flightDate: Date,
    tourDuration: Int,
    countryName: String,
    selectedRegion: TourRegionDto,
    wishListUpdates: SnapshotStateMap<Int, Bundle?>,
    searchType: SearchType,
    onClickShowAllTours: () -> Unit
) {

    // Keyed on tours, so a new adapter is built only when a different tours list arrives. Other
    // recompositions, such as those caused by wishlist updates, reuse the same adapter.
    val groupAdapter by remember(tours) {
        mutableStateOf(
            CardItems(1).apply {
                addAll(tours)
            }
        )
    }

    // Push pending wishlist changes to the list, then drop them
    if (wishListUpdates.isNotEmpty()) {
        // The payload goes with notifyItemChanged so the adapter can rebind only the changed part
        // of that cell. Each key must be a valid adapter position in the current list.
        wishListUpdates.forEach { (position, changePayload) ->
            groupAdapter.notifyItemChanged(position, changePayload)
        }
        wishListUpdates.clear()
    }

    // The alert names the selected region as the place and uses tourDuration as the number of
    // nights.
    if (tours.isEmpty()) {
        MelroNixEmptyContentAlert(
            NoToursAlertState(
                flightDate = flightDate,
                nights = tourDuration,
                countryName = countryName,
                placeName = selectedRegion.name,
                searchType = searchType
            )
        )
    } else {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // The factory lambda runs when the view is created, and that is where the adapter is
            // attached to the RecyclerView.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    RecyclerView(context).apply {
                        setupRecyclerView(this, groupAdapter, false, false, null)
                    }
                }
            )

            // Sits under the list in the same full-width column, so it appears only when there are
            // tours.
            ShowAllToursButton(onClickShowAllTours)
        }
    }
}

/**
 * Full-width outlined button, 48 dp high, with sage-green outline and text.
 */
@Composable
private fun ShowAllToursButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    OutlinedButton(
        color = sageGreen,
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .fillMaxWidth()
            .height(48.dp),
        shape = RoundedCornerShape(4.dp)
    ) {
        Text(
            text = stringResource(id = R.string.tour_feed_empty_show_all_offers_action),
            style = MaterialTheme.typography.button.copy(
                color = sageGreen,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
