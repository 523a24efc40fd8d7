package level.travel.presentation.user_story.tour_feed.modules.feed.view

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.disposables.CompositeDisposable
import level.travel.model.enums.MelroNixSortType
import level.travel.presentation.components.features.search.compact.CompactSearchParamsView
import level.travel.presentation.components.features.tour_feed.common.MelroNixLoadingFullScreenView
import level.travel.presentation.components.features.tour_feed.common.MelroNixOutdatedView
import level.travel.presentation.components.features.tour_feed.common.MelroNixSortView
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CompactSearchOverlay
import level.travel.presentation.util.extensions.animateVisibility
import level.travel.presentation.util.extensions.subscribeClicks

// View helpers of the results feed screen, by the names the screen uses.

/** Shows or hides [view] inside this layout with the layout transition. */
internal fun ViewGroup.animateVisibility(view: View, visible: Boolean) = animateVisibility(target = view, visible = visible)

/** Taps on this view (throttled) run [action] while [disposables] live. */
internal fun View.bindClicks(disposables: CompositeDisposable, action: () -> Unit) =
    subscribeClicks(disposables) { action() }

/** Shows or hides the compact search overlay of the screen. */
internal fun ConstraintLayout.setCompactSearchVisibility(visible: Boolean, showProfileMenu: Boolean = false) =
    with(CompactSearchOverlay) { setCompactSearchVisibility(isVisible = visible) }

/** What a tap on the compact search parameters does. */
internal fun CompactSearchParamsView.setOnClick(action: () -> Unit) {
    onClick = action
}

/** What "cancel" on the loading screen does. */
internal fun MelroNixLoadingFullScreenView.setOnClickCancel(action: () -> Unit) {
    onClickCancel = action
}

/** What choosing a sort does. */
internal fun MelroNixSortView.setOnChange(action: (MelroNixSortType) -> Unit) {
    onChange = action
}

/** What "reload" on the outdated-results screen does. */
internal fun MelroNixOutdatedView.setOnClickReload(action: () -> Unit) {
    onClickReload = action
}
