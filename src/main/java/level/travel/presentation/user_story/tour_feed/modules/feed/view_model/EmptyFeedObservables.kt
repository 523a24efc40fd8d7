/*
 * Holds two data-binding ObservableFields for the empty feed, one for its display state and one
 * for its callbacks; both stay empty until a caller sets them.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view_model

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import level.travel.presentation.components.features.empty.feed.EmptyFeedState
import level.travel.presentation.components.features.empty.feed.MelroNixEmptyCallbacks

class EmptyFeedObservables : BaseObservable() {
    val primaryState: ObservableField<EmptyFeedState> = ObservableField()
    val secondaryState: ObservableField<MelroNixEmptyCallbacks> = ObservableField()
}
