/*
 * Shows the compact search panel in this fragment's compact_search_placeholder: a
 * CompactSearchFragment already there is handed the new request and mode, otherwise a new one is
 * put in.
 */
package level.travel.presentation.util.extensions

import androidx.fragment.app.Fragment
import level.travel.R
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchFragment
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchMode

// Moved from ActivityExtensions.kt, so those helpers build before the compact search screen does.
fun Fragment.showCompactSearch(tourRequest: TourRequestPlainObject, mode: CompactSearchMode) {
    if (!isReadyForTransaction()) {
        return
    }

    val fragmentManager = childFragmentManager
    val currentFragment = fragmentManager.findFragmentById(R.id.compact_search_placeholder)
    // Updating the fragment already shown avoids replacing it with a fresh instance.
    if (currentFragment is CompactSearchFragment) {
        currentFragment.applyTourRequest(tourRequest, mode)
    } else {
        // No back stack entry, so a back press does not undo this replacement.
        replaceChildFragment(
            R.id.compact_search_placeholder,
            CompactSearchFragment.newInstance(tourRequest, mode),
            addToBackStack = false
        )
    }
}
