/*
 * Bundles the observable snapshot list of hotel feed items with the tour request and the
 * MelroNixCallbacks instance, so all three travel together as one value.
 */
package level.travel.presentation.components.features.empty.feed.filters

import androidx.compose.runtime.snapshots.SnapshotStateList

import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.tour_feed.feed.HotelFeedItem
import level.travel.presentation.components.features.tour_feed.feed.MelroNixCallbacks

class TorlaVelState(
    val tours: SnapshotStateList<HotelFeedItem>,
    val tourRequest: TourRequestPlainObject,
    val callback: MelroNixCallbacks
)
