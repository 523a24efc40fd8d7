/*
 * Holds the bindable state of the booking navigation bar: step positions, search type, visibility
 * and share-button flags, and click callbacks. Each stored property is created by the observe
 * delegate, which gets the property's own BR id plus the ids of other properties. Those extra ids
 * include the derived searchEnabled and shareButton, which read the stored values.
 */
package level.travel.presentation.components.view_model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import level.travel.BR
import level.travel.model.enums.SearchType
import level.travel.presentation.util.delegate.observe

class NavigationViewModel(
    initialSelectedPosition: Int,
    initialCurrentPosition: Int
) : BaseObservable() {

    @get:Bindable
    var visible by observe(false, BR.visible, BR.searchEnabled)

    @get:Bindable
    var searchType by observe<SearchType?>(null, BR.searchType, BR.visible, BR.searchEnabled)

    @get:Bindable
    var selectedPosition by observe(initialSelectedPosition, BR.selectedPosition)

    @get:Bindable
    var currentPosition by observe(initialCurrentPosition, BR.currentPosition)

    @get:Bindable
    var showShareButton by observe(false, BR.showShareButton, BR.shareButton)

    @get:Bindable
    var isEnabled by observe(true, BR.enabled)

    @get:Bindable
    var isPayment by observe(false, BR.payment, BR.visible, BR.searchEnabled)

    @get:Bindable
    var isPackageArchived by observe(false, BR.packageArchived, BR.visible, BR.shareButton, BR.searchEnabled)

    @get:Bindable
    val searchEnabled: Boolean get() = visible && searchType != null && !isPayment && !isPackageArchived

    @get:Bindable
    val shareButton: Boolean get() = showShareButton && !isPackageArchived

    /**
     * These callbacks are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onShareClick: () -> Unit
    lateinit var onNavigationClick: () -> Unit
    lateinit var onItemClick: (Int) -> Unit
}
