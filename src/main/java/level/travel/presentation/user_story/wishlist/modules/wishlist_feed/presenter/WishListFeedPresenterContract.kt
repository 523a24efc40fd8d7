/*
 * Lists the lifecycle callbacks and user actions the feed view forwards. refreshFeed defaults to
 * showLoading true and swipeRefresh false, while the fragment's pull-to-refresh passes both as
 * true.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.presenter

import level.travel.model.enums.wish_list.WishListSortType

interface WishListFeedPresenterContract {
    fun onCreated()
    fun onViewCreated()
    fun destroy()
    fun refreshFeed(showLoading: Boolean = true, swipeRefresh: Boolean = false)
    fun selectCountry(countryId: Int)
    fun selectSortType(sortType: WishListSortType)
    fun openFilterScreen()
    fun resetFilters()
    fun onViewHidden()
}
