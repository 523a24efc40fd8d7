/*
 * Holds observable visibility and search-type flags for a search filter. Every delegate is built
 * by observe with the same number. Opening the hotel search needs the filter to be visible and
 * also either the hotel type or an archived package.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import androidx.databinding.BaseObservable
import level.travel.model.enums.SearchType
import level.travel.presentation.util.delegate.observe

class SearchFilterState : BaseObservable() {
    private val visibleDelegate = observe(false, 241)
    private val searchTypeDelegate = observe<SearchType?>(null, 241)
    private val archivedPackageDelegate = observe(false, 241)

    var visible: Boolean by visibleDelegate
    var searchType: SearchType? by searchTypeDelegate
    var isArchivedPackage: Boolean by archivedPackageDelegate

    /**
     * With visible true, searchType null and isArchivedPackage true, this is true. With visible
     * false, it is false whatever the other two values are.
     */
    val hotelSearchVisible get() = visible && (searchType == SearchType.HOTEL || isArchivedPackage)

    fun close() {
        visible = false
    }

    fun updateSearchType(type: SearchType) {
        searchType = type
    }

    fun updateVisible(visible: Boolean) {
        this.visible = visible
    }

    fun hide() {
        visible = false
    }
}
