/*
 * Commands the presenter sends to the feed screen: bind the view model, build the filter menus,
 * pass on a Uri, drop a country filter, slide the filter panel and scroll back to the top.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view

import android.net.Uri
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListFeedScreenViewModel

interface WishListFeedView {
    fun setupFilters()
    fun bindViewModel(viewModel: WishListFeedScreenViewModel)
    fun openUrl(uri: Uri)
    fun removeCountryFilter(countryId : Int)
    fun setFilterPanelVisible(isVisible : Boolean)
    fun scrollToTop()
}
