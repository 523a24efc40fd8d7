/*
 * Presents a saved-items feed: it loads the list through the interactor, keeps the raw items in
 * the shared state, and re-derives the shown list from the chosen country filter and sort order.
 * Loads run on the io scheduler and results are handled on the main thread. Each result goes
 * through processWishList, which calls updateFeed, which calls applyConditions, which fills the
 * screen view model. onCreated wires the screen callbacks and watches for a signed-in client.
 * onViewCreated binds the view and starts the first load. Every subscription is kept in one
 * CompositeDisposable, which destroy disposes.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.presenter

import android.net.Uri
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import level.travel.INetworkListener
import level.travel.R
import level.travel.TravelLogger
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.UriFactory
import level.travel.business_logic.use_case.common.DeepLinkBuilder
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.enums.wish_list.WishListSortType
import level.travel.model.enums.wish_list.WishListType
import level.travel.model.plain_object.wishlist.WishListItemPlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.interactor.WishListFeedInput
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view.WishListFeedView
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListFeedScreenViewModel
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel
import level.travel.presentation.util.delegate.weakReference
import level.travel.presentation.util.extensions.subscribeByError
import level.travel.retrySingleWhenConnected
import router.WishListRouter
import java.util.concurrent.TimeUnit

class WishListFeedPresenter(
    view: WishListFeedView,
    private val resources: ResourceProvider,
    private val interactor: WishListFeedInput,
    private val screenViewModel: WishListFeedScreenViewModel,
    private val state: WishListFeedState,
    private val networkListener: INetworkListener,
    private val viewModel: WishListViewModel,
    private val router: WishListRouter,
    private val logEvent: EventLogger,
    private val deepLinkCreate: DeepLinkBuilder
) : WishListFeedPresenterContract {

    /**
     * Held weakly, so every view call goes through ?. and does nothing once the view has been
     * collected.
     */
    private val view: WishListFeedView? by weakReference(view)

    /**
     * Owns every subscription this presenter starts. After destroy disposes it, anything added
     * later is disposed at once.
     */
    private val disposable = CompositeDisposable()

    override fun resetFilters() {
        toggleClear(false)
        // The fetch result is pushed to responseSubject, so the subscription set up in
        // onViewCreated also receives it, in addition to the direct updateFeed in processWishList.
        val wishListSingle = interactor.fetchWishList()
            .delay(100, TimeUnit.MILLISECONDS)
        wishListSingle.processWishList { viewModel.responseSubject.onNext(it) }
    }

    override fun onViewCreated() {
        interactor.reportScreenView()
        // The view is bound first, then the load starts, then the subscription to responseSubject
        // begins.
        view?.bindViewModel(screenViewModel)
        refreshFeed()
        viewModel.responseSubject.observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::updateFeed)
            .subscribeByError { TravelLogger.recordException(it) }
            .addTo(disposable)
    }

    override fun onViewHidden() {
        interactor.reportScreenView()
        toggleClear(false)
        refreshFeed(false)
    }

    override fun onCreated() {
        // Restores the sort and country kept in state into the screen view model before any items
        // arrive.
        screenViewModel.applySort(state.sortType)
        screenViewModel.selectCountry(state.selectedCountryId)
        screenViewModel.onPositionSelected = ::deleteItem
        screenViewModel.onSwipeStateChanged = ::toggleClear
        screenViewModel.onLinkClicked = ::onItemClicked
        screenViewModel.onRefresh = ::onShare
        observeClient()
    }

    override fun destroy() {
        disposable.dispose()
    }

    override fun selectCountry(countryId: Int) {
        // The id is stored before branching, so the next applyConditions or refresh already sees
        // it.
        state.selectedCountryId = countryId
        // -1 stands for "no country filter"
        if (countryId == -1) {
            refreshFeed()
        } else {
            applyConditions()
        }
    }

    override fun selectSortType(sortType: WishListSortType) {
        state.sortType = sortType
        applyConditions()
    }

    private fun applyConditions() {
        // With no loaded items there is nothing to filter yet, so the method returns and leaves
        // the screen as it is.
        var conditionedItems = state.items ?: return
        if (state.selectedCountryId != -1) {
            conditionedItems = conditionedItems
                .filter { it.searchParams.to.country.id == state.selectedCountryId }
        }
        // The comparator reads state.sortType on each comparison. sortedWith is stable, so items
        // with equal price or date keep their loaded order.
        val sortedItems = conditionedItems.sortedWith(Comparator { firstItem, secondItem ->
            when (state.sortType) {
                WishListSortType.PRICE_ASC -> firstItem.price.compareTo(secondItem.price)
                WishListSortType.PRICE_DESC -> secondItem.price.compareTo(firstItem.price)
                WishListSortType.DATE_ASC -> firstItem.createdAt.date.compareTo(secondItem.createdAt.date)
                WishListSortType.DATE_DESC -> secondItem.createdAt.date.compareTo(firstItem.createdAt.date)
            }
        })
        // An empty result after filtering drops that country from the filter. For example, if
        // country 5 is selected but every item belongs to country 3, country 5 is removed from the
        // view model and the view, and selectCountry(-1) then reloads the unfiltered feed.
        if (state.selectedCountryId != -1 && sortedItems.isEmpty()) {
            screenViewModel.removeCountry(state.selectedCountryId)
            view?.removeCountryFilter(state.selectedCountryId)
            selectCountry(-1)
        } else {
            screenViewModel.updateItems(sortedItems)
            view?.scrollToTop()
        }
    }

    override fun openFilterScreen() {
        router.openFilterScreen()
    }

    private fun toggleClear(isActive: Boolean) {
        view?.setFilterPanelVisible(isActive)
    }

    override fun refreshFeed(withSkeleton: Boolean, withRefreshAnimation: Boolean) {
        // isEmpty() yields true when there is no client, so isAuthorized becomes the opposite
        // value. The list request runs only after that check succeeds.
        val wishListSingle = interactor.clientSingle
            .isEmpty()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The skeleton started here is stopped by doFinally in processWishList, whether
                // the load succeeds or fails.
                if (withSkeleton) screenViewModel.startLoading()
                if (withRefreshAnimation) screenViewModel.startRefreshing()
            }
            .doOnSuccess {
                screenViewModel.isAuthorized = !it
                screenViewModel.updateRefreshEnabled(true)
            }
            .subscribeOn(Schedulers.io())
            .flatMap {
                interactor.fetchWishListItems()
                    .subscribeOn(Schedulers.io())
            }
        // No onSuccess callback is passed, so this result reaches the screen only through
        // updateFeed and is not pushed to responseSubject.
        wishListSingle.processWishList()
    }

    private fun deleteItem(position: Int) {
        toggleClear(false)
        // The swipe panel is closed before the request, and the returned page replaces the feed
        // and is also published on responseSubject.
        val wishListSingle = interactor.fetchWishListPage(position)
        wishListSingle.processWishList(viewModel.responseSubject::onNext)
    }

    private fun observeClient() {
        interactor.clientObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { client ->
                state.client = client
                // The check runs before isAuthorized is set, so only the first client after an
                // unauthorised state triggers a reload. Later emissions only update state.client.
                if (!screenViewModel.isAuthorized) refreshFeed()
                screenViewModel.isAuthorized = true
                screenViewModel.updateRefreshEnabled(true)
            }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { TravelLogger.recordException(it) })
            .addTo(disposable)
    }

    private fun onItemClicked(uri: Uri, item: WishListItemPlainObject) {
        router.openLink(uri.toString())
        logItemEvent(item)
    }

    private fun onShare() {
        val wishListId = interactor.wishListId
        val title = resources.getString(R.string.wishlist_page)
        val from =
            state.client?.let { resources.getString(R.string.common_from_text, "${it.surname} ${it.name}") }
        val uri = UriFactory.wishListUri(wishListId).toString()
        val shareTitle = if (from == null) title else "$title $from"
        val description = resources.getString(R.string.share_description_text)

        rxSingle {
            // The link is built once; after the first success state.uri is reused, so later shares
            // skip the builder.
            state.uri ?: deepLinkCreate.buildDeepLink(
                uri,
                shareTitle,
                description,
                trafficMedium = "favorite"
            )
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                state.uri = it
                view?.openUrl(it)
                logEvent.logEvents(AnalyticsEventFactory.trackShareFavourites(wishListId))
            }
            .subscribeByError { TravelLogger.recordException(it) }
            .addTo(disposable)
    }

    private fun Single<WishListResponsePlainObject>.processWishList(
        onSuccess: ((WishListResponsePlainObject) -> Unit)? = null
    ) {
        // Observing on the main thread here makes the success, error and finally handlers touch
        // the view model on the main thread, while the request itself runs on io. Errors pass
        // through retrySingleWhenConnected with the network listener before reaching the logging
        // handler.
        observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                onSuccess?.invoke(it)
                updateFeed(it)
            }
            .doOnError { screenViewModel.updateRefreshEnabled(true) }
            .doFinally { screenViewModel.stopLoading() }
            .subscribeOn(Schedulers.io())
            .retrySingleWhenConnected(networkListener)
            .subscribeBy(onError = { TravelLogger.recordException(it) })
            .addTo(disposable)
    }

    private fun logItemEvent(item: WishListItemPlainObject) {
        // Items with no type log no event.
        item.type?.let {
            val event = when (it) {
                WishListType.HOTEL -> AnalyticsEventFactory.trackOpenFavouriteHotel(item.hotelId)
                WishListType.SEARCH -> AnalyticsEventFactory.trackOpenFavouriteSearch(item.searchParams.query)
                WishListType.PACKAGE -> AnalyticsEventFactory.trackOpenFavouritePackage(item.packageId)
            }
            logEvent.logEvents(event)
        }
    }

    private fun updateFeed(response: WishListResponsePlainObject) {
        // The full unfiltered contents are stored, so a later country or sort change can be
        // re-applied without a new request. The posted count is also the unfiltered size.
        state.items = response.contents
        applyConditions()
        view?.setupFilters()
        viewModel.countData.postValue(response.contents.size)
    }

}
