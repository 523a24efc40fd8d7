/*
 * Observable checkout state for choosing a package. The selection flags, forceProceed and
 * searchType feed the derived bindables isNothingSelected, isHotelOnly and proceedText. Each
 * setter notifies the ids of the derived values that read it, so bound views refresh.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import level.travel.BR
import level.travel.R
import level.travel.model.enums.SearchType
import level.travel.presentation.ResourceProvider

class PackageCheckoutState(
    private val resources: ResourceProvider
): BaseObservable() {

    var flightSelected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.nothingSelected)
            notifyPropertyChanged(BR.flightSelected)
        }
        @Bindable get

    /**
     * Only nothingSelected is notified, because isNothingSelected is the only bindable here that
     * reads roomSelected.
     */
    var roomSelected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.nothingSelected)
        }

    var forceProceed: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hotelOnly)
        }

    private var searchType: SearchType? = null

    /**
     * proceedText and hotelOnly are re-notified here, because both bindables read searchType
     * in their getters.
     */
    fun setSearchType(searchType: SearchType) {
        this.searchType = searchType
        notifyPropertyChanged(BR.proceedText)
        notifyPropertyChanged(BR.hotelOnly)
    }


    val proceedText: String
        /**
         * This is empty until setSearchType passes HOTEL or PACKAGE; null and any other type fall
         * to the empty string.
         */
        @Bindable get() = when(searchType) {
            SearchType.HOTEL -> resources.getString(R.string.hotel_package_proceed_hotel_without_flight_action)
            SearchType.PACKAGE -> resources.getString(R.string.hotel_package_proceed_package_without_flight_action)
            else -> ""
        }

    val isNothingSelected: Boolean
        @Bindable get() = !roomSelected && !flightSelected

    val isHotelOnly: Boolean
        /**
         * For example, forceProceed false with PACKAGE gives false; setting forceProceed to true
         * makes it true whatever searchType is.
         */
        @Bindable get() = forceProceed || searchType == SearchType.HOTEL

    /**
     * It must be assigned before the proceed action fires, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickProceed: () -> Unit
}
