/*
 * Holds the wishlist feed screen state for data binding. It turns plain wishlist items into list
 * cards, gathers the country filter choices and tracks the loading, refresh and empty flags. It
 * also keeps track of the one card swiped open. Callers push data in through updateItems,
 * selectCountry, applySort and the loading methods. They hear back through the nullable callbacks,
 * which the cards invoke on selection, link clicks and swipes.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model

import app.ui.list.CardItems
import android.net.Uri
import android.os.Build
import androidx.databinding.BaseObservable
import level.travel.BooleanSource
import level.travel.R
import level.travel.model.enums.wish_list.WishListSortType
import level.travel.model.enums.wish_list.WishListType
import level.travel.model.plain_object.wishlist.WishListItemPlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.custom_views.swipe_layout.SwipeStateManager
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view.list_item.BaseWishListItem
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view.list_item.WishListHotelItem
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view.list_item.WishListPackageItem
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view.list_item.WishListSearchItem
import level.travel.presentation.util.delegate.observe

class WishListFeedScreenViewModel(
    private val resourceProvider: ResourceProvider,
    val fullScreenMode: BooleanSource
) : BaseObservable() {

    var onPositionSelected: ((Int) -> Unit)? = null
    var onSwipeStateChanged: ((Boolean) -> Unit)? = null
    var onLinkClicked: ((Uri, WishListItemPlainObject) -> Unit)? = null
    var onRefresh: (() -> Unit)? = null

    /**
     * Every card built below gets this one manager, so it can see and close the other cards' swipe
     * layouts.
     */
    private var swipeLayout = SwipeStateManager().apply {
        setCloseOthersEnabled(true)
    }

    /**
     * Adapter position of the card last swiped open, or null. It is cleared on selection, on a new
     * list and when nothing is open.
     */
    var openedPosition: Int? = null

    /**
     * Because CountryFilter equality is by id, this set keeps one entry per country, with the
     * first name seen, in insertion order. updateItems never clears it, so countries from earlier
     * lists stay.
     */
    val countries = LinkedHashSet<CountryFilter>()
    /**
     * One option per enum value, in declaration order, labelled from its string resource.
     */
    val sortTypes = WishListSortType.values().map { type ->
        SortOption(type, resourceProvider.getString(type.nameId))
    }

    private val allCountries by lazy {
        CountryFilter(-1, resourceProvider.getString(R.string.wishlist_all_countries_text))
    }

    /**
     * This runs after countries is initialised above, so the all-countries entry with id -1 goes
     * in first.
     */
    init {
        countries.add(allCountries)
    }
    val listAdapter = CardItems(1)

    var sortName: String? = null
        private set

    var selectedCountryName: String? = null
        private set

    // the numbers are the binding ids notified when the value changes
    var isEmpty by observe(true, 72, 44, 75, 196)
        private set

    val isIdle: Boolean
        get() = !isLoading && !isEmpty

    val isEmptyLoaded: Boolean
        get() = !isLoading && isEmpty

    var isAuthorized by observe(false, 13)

    var isRefreshEnabled by observe(false, 197, 196)
        private set

    /**
     * For example, refresh enabled but an empty list that has finished loading gives false.
     */
    val isRefreshAllowed: Boolean
        get() = isRefreshEnabled && !isEmptyLoaded

    var isRefreshing by observe(false, 198)
        private set

    var isLoading by observe(false, 159, 44, 75, 196)

    /**
     * Clears both flags, while startLoading and startRefreshing each set only their own.
     */
    fun stopLoading() {
        isLoading = false
        isRefreshing = false
    }

    fun removeCountry(id: Int) {
        // Collection.removeIf needs API 24, so older devices find the entry and remove it.
        // Equality by id means at most one entry matches.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            countries.find { it.id == id }?.run {
                countries.remove(this)
            }
        } else {
            countries.removeIf { it.id == id }
        }
    }

    private fun addCountries(items: List<WishListItemPlainObject>) {
        countries.addAll(items.map {
            val country = it.searchParams.to.country
            CountryFilter(country.id, country.nameRu)
        })
    }

    fun updateItems(items: List<WishListItemPlainObject>) {
        // Emptiness comes from the incoming list, before items with a null type are dropped below.
        isEmpty = items.isEmpty()
        addCountries(items)

        val list = items.mapNotNull {
            when (it.type) {
                WishListType.HOTEL -> toHotel(it)
                WishListType.SEARCH -> toSearch(it)
                WishListType.PACKAGE -> toPackage(it)
                null -> null
            }
        }
        listAdapter.update(list, true)
        // Old positions no longer refer to the new cards, so the remembered open one is forgotten.
        openedPosition = null
    }

    fun selectCountry(id: Int) {
        // An id not in the set makes the name null.
        selectedCountryName = countries.find { it.id == id }?.name
    }

    fun updateRefreshEnabled(value: Boolean) {
        isRefreshEnabled = value
    }

    fun applySort(sortBy: WishListSortType) {
        sortName = resourceProvider.getString(sortBy.nameId)
    }

    fun startLoading() {
        isLoading = true
    }

    fun startRefreshing() {
        isRefreshing = true
    }

    /**
     * The three builders differ only in card class and item view model. Each wires selection, link
     * clicks carrying the source item, and swipe changes back to this object.
     */
    private fun toHotel(item: WishListItemPlainObject) =
        WishListHotelItem(
            WishlistItemViewModel(item, resourceProvider),
            swipeLayout,
            { _, position ->
                onPositionSelected?.invoke(position)
                openedPosition = null
            },
            { onLinkClicked?.invoke(it, item) },
            ::processSwipeChange
        )

    private fun toPackage(item: WishListItemPlainObject) =
        WishListPackageItem(
            WishlistItemViewModel(item, resourceProvider),
            swipeLayout,
            { _, position ->
                onPositionSelected?.invoke(position)
                openedPosition = null
            },
            { onLinkClicked?.invoke(it, item) },
            ::processSwipeChange
        )

    private fun toSearch(item: WishListItemPlainObject) =
        WishListSearchItem(
            WishListDurationItemViewModel(item, resourceProvider),
            swipeLayout,
            { _, position ->
                onPositionSelected?.invoke(position)
                openedPosition = null
            },
            { onLinkClicked?.invoke(it, item) },
            ::processSwipeChange
        )

    private fun processSwipeChange(position: Int, hasOpenLayouts: Boolean) {
        // Reports true if either the shared manager or this card says a layout is open.
        onSwipeStateChanged?.invoke(swipeLayout.hasOpenLayouts() || hasOpenLayouts)
        // Example: card 2 is open and card 5 opens, so card 2 gets setSwipeOpen(false) and
        // openedPosition becomes 5.
        if (hasOpenLayouts) {
            // close the previously opened item before remembering the new one
            openedPosition?.let {
                (listAdapter.getItem(it) as? BaseWishListItem<*>)?.setSwipeOpen(false)
            }
            openedPosition = position
        }
        if (!swipeLayout.hasOpenLayouts() && !hasOpenLayouts) {
            openedPosition = null
        }
    }
}
