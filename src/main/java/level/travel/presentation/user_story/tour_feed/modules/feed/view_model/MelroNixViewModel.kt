/*
 * Backs the tour search feed screen. It owns the list adapter, the data-binding flags that choose
 * between feed, loaders and empty screen, and the Compose state of the empty screen with its price
 * chart and matrix. Callers push results in through the show, set, reset and apply methods.
 * showMelroNix prepends the recent-filters card and inserts survey, onboarding, ad and tour-buy
 * cards by config, and the wish-list methods target adapter positions shifted by that card.
 * initEmptyScreen must run before the region, departure and country methods, and the lateinit
 * callbacks must be assigned before the feed is shown, filters are applied or cards are clicked.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view_model

import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.core.os.bundleOf
import androidx.databinding.BaseObservable

import app.favorite.FavoriteHost
import app.favorite.FavoriteButtonViewModel
import app.favorite.SecondaryIconResource
import tour_buy_banner.TourBuyBannerEnabled

import java.util.Date

import kotlinx.coroutines.flow.MutableStateFlow

import level.travel.BooleanSource
import level.travel.model.RecommendedCountryDto
import level.travel.model.core.FeedInjectedConfig
import level.travel.presentation.components.favorite.FavoriteState
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.NearDepartureDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.TourPriceChartEntryDto
import level.travel.model.dto.TourPriceMatrixEntryDto
import level.travel.model.dto.TourRegionDto
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.model.enums.AdPlacement
import level.travel.model.enums.SearchType
import level.travel.model.enums.MelroNixPriceComponent
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject
import level.travel.model.plain_object.MelroNixEnqueueSearchParams
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.remote_config.isNewCompactSearch
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.empty.feed.prices.TourOtherPricesState
import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartState
import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartState2
import app.ui.list.CardItems
import app.ui.list.AbstractItem
import app.ui.list.Item
import level.travel.model.dto.TourPriceChartDto
import level.travel.model.dto.TourPriceMatrixDto
import level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item.TourCellItem
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState
import level.travel.presentation.util.delegate.observe
import level.travel.business_logic.service.RemoteConfigService
import level.travel.presentation.components.features.tour_feed.feed.HotelFeedItem
import level.travel.presentation.components.features.empty.feed.MelroNixEmptyCallbacks
import level.travel.presentation.components.features.empty.feed.EmptyFeedState
import level.travel.presentation.components.features.empty.feed.alert.NoToursAlertState
import level.travel.presentation.components.features.empty.feed.filters.TorlaVelState
import level.travel.presentation.components.features.empty.feed.places.PlacesFeedState
import level.travel.presentation.components.features.empty.feed.regions.RegionsState
import level.travel.presentation.components.features.empty.feed.regions.TourOtherRegionsState
import level.travel.presentation.components.features.empty.feed.regions.ToursState
import level.travel.presentation.components.features.empty.feed.places.countries.RecommendedCountriesState
import level.travel.presentation.components.features.empty.feed.places.departures.TourNearestDeparturesState
import level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item.TourAdLoaderItem
import level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item.TourHeaderItem
import level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item.OnboardingAvailabilityItem
import level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item.TourBuyItem
import level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item.RecentFiltersItem
import level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item.SurveyItem
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.TourBuyBannerViewModel
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.EmptyFeedFiltersStateHolder
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.EmptyFeedObservables
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.RecentFiltersViewModel
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.TourOtherPricesCallbacks
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.TourOtherPricesViewModel

import level.travel.R
import org.joda.time.LocalDate

/**
 * Acts as a FavoriteHost by exposing its own FavoriteButtonViewModel, which the search wish-list
 * methods drive; context and resources go to the ad card and to the all-regions label text.
 */
class MelroNixViewModel(
    context: Context,
    val compactSearchViewModel: CompactSearchViewModelState,
    val fullScreenMode: BooleanSource,
    private val tourBuyBannerEnabled: TourBuyBannerEnabled,
    private val resources: ResourceProvider,
    private val remoteConfigService: RemoteConfigService
) : BaseObservable(), FavoriteHost {

    // region Observable props
    var sortBy: MelroNixSortType by observe(MelroNixSortType.RELEVANCE, 215)
    /**
     * Written only by applyFilterState in this class; hasFilters, hasFilteredTours and
     * hasNoFilteredTours all test it against zero.
     */
    var filtersCount: Int by observe(0, 85, 104)
    var isEmpty: Boolean by observe(false, 72, 140, 129, 130, 138, 137, 141, 127)
    /**
     * The progress and loading flags both start true, so the screen opens in its loading state
     * until a caller clears them; the getters near the end combine them with isEmpty.
     */
    var isProgressVisible: Boolean by observe(true, 193, 129, 130, 127)
    var isLoadingVisible: Boolean by observe(true, 193, 140, 129, 130, 138, 137, 141, 127)
    /**
     * The block hands the new type to the compact search, the filter holder and the chart
     * controller, so all three use the same search type as this class.
     */
    var searchType: SearchType by observe(SearchType.PACKAGE, 201) {
        compactSearchViewModel.setSearchType(it)
        filtersController.updateSearchType(it)
        chartPricesController.searchType = it
    }
    var imageUrl: String? by observe<String?>(null, 119)
    var isTopBarVisible: Boolean by observe(true, 227, 141)
    var onChangeScroll: ((kotlin.ranges.IntRange) -> Unit)? by observe<((kotlin.ranges.IntRange) -> Unit)?>(null, 179)
    // endregion

    private val otherPricesState = TourOtherPricesState(
        mutableStateOf(TourPriceChartState2.Loading),
        mutableStateOf(TourPriceChartState.ChartEmpty),
        mutableStateOf(true),
        mutableStateOf(MelroNixPriceComponent.CHART),
        mutableStateOf(MelroNixPriceComponent.CHART),
        mutableStateOf(false)
    )

    /**
     * Items are kept with stable ids; once showMelroNix has run, index 0 holds recentFiltersItem,
     * which is why the wish and banner-close code adds one to positions.
     */
    val adapter = CardItems(1).apply { setHasStableIds(true) }
    /**
     * A single ad card instance is reused on every feed render and asked to load again each time
     * the ad config applies.
     */
    private val adBannerItem = TourAdLoaderItem(resources, context)

    private val recentFilters = RecentFiltersViewModel()
    val filtersController = EmptyFeedFiltersStateHolder()
    val emptyScreenState = EmptyFeedObservables()
    /**
     * Both price controllers wrap the same otherPricesState as the setters here and the empty
     * screen, so a change made through any of them is seen by all.
     */
    val otherPricesController = TourOtherPricesCallbacks(otherPricesState)
    val chartPricesController = TourOtherPricesViewModel(otherPricesState)
    private val feedConfig = TourBuyBannerViewModel()
    /**
     * The same instance is inserted by injectItemsIfNeed, removed by removeTourBuyBanner and
     * looked up by hasTourBuyBanner, so all three match by this reference.
     */
    private var tourBuyBannerItem = TourBuyItem(feedConfig)

    /**
     * Once set, keeps the onboarding card in later renders even if its config is turned off; only
     * the card's close action clears it.
     */
    private var onboardingShown = false

    private val favoriteViewModel = FavoriteButtonViewModel()

    /**
     * The lambda reads onRecentFiltersVisible only when invoked, so the callback may be assigned
     * after construction but before the card reports itself visible.
     */
    private val recentFiltersItem = RecentFiltersItem(recentFilters) { onRecentFiltersVisible() }

    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException;
     * applyFilter reads four of them at call time and injectItemsIfNeed reads the ad callbacks
     * when an ad is inserted.
     */
    lateinit var onClickResetFilters: () -> Unit
    lateinit var onRefreshClick: () -> Unit
    lateinit var navigationClickListener: () -> Unit
    lateinit var onAdLoadSuccess: (AdPlacement) -> Unit
    lateinit var onAdLoadFailed: (AdPlacement, Exception) -> Unit
    lateinit var onRecentFiltersVisible: () -> Unit
    lateinit var onClickDisableFilter: () -> Unit
    lateinit var onLoadMoreFilteredTours: () -> Unit
    lateinit var onChangeSearchType: (SearchType) -> Unit
    lateinit var shareClickListener: () -> Unit
    lateinit var navigateToMap: () -> Unit
    lateinit var navigateToPoll: () -> Unit
    lateinit var onClickOnboardingAvailabilityClose: () -> Unit

    /** The calendar icon of the top bar; nothing happens while it is null. */
    var showCalendar: (() -> Unit)? = null

    /** The filter (settings) icon of the top bar; nothing happens while it is null. */
    var onSettingsClick: (() -> Unit)? = null

    //region Adapter
    fun addItems(newItems: List<Item>) {
        adapter.addAll(newItems)
    }

    fun addTours(tours: List<TourCellItem>) {
        // An empty page adds nothing, not even the header, so a header never appears without tours
        // after it.
        if (tours.isEmpty()) return
        adapter.add(TourHeaderItem())
        adapter.addAll(tours)
    }

    fun showEmptyLoadingState() {
        // Drops every item, recentFiltersItem included, so the position shift only holds again
        // after the next showMelroNix.
        adapter.clear()
        isEmpty = true
    }

    fun showWishLoading(itemId: Int) {
        val payload = Bundle().apply {
            putBoolean("IS_WISH_LOADING", true)
        }
        // The position is shifted by one because showMelroNix always puts recentFiltersItem at
        // adapter index 0, ahead of the tours.
        adapter.notifyItemChanged(itemId + 1, payload)
    }

    fun showWishResult(tourId: Int, listItemId: Int?, result: Boolean) {
        val payload = bundleOf(
            "IS_WISH_RESULT" to result,
            "WISH_LIST_ITEM_ID" to listItemId
        )
        adapter.notifyItemChanged(tourId + 1, payload)
        // The payload is also kept by tour id in the empty screen's region state so the region
        // tour cards can show the same wish result; nothing is stored when the empty screen has
        // not been initialised.
        emptyScreenState.primaryState.get()?.let { it.otherRegions.wishListChanges[tourId] = payload }
    }

    fun showWishError(itemId: Int) {
        val payload = Bundle().apply {
            putBoolean("IS_WISH_ERROR", true)
        }
        adapter.notifyItemChanged(itemId + 1, payload)
    }

    fun showMelroNix(list: List<Item>, url: String, config: FeedInjectedConfig?, params: MelroNixEnqueueSearchParams?) {
        val items = injectItemsIfNeed(url, config, params, list)
        // update replaces the whole list, so cards from an earlier render disappear unless they
        // are part of the new list.
        adapter.update(listOf(recentFiltersItem) + items)
    }

    fun addHotels(hotels: List<HotelFeedItem>) {
        // With no filter state yet, the hotels are dropped without error.
        val items = filtersController.filterStateFlow.value ?: return
        items.filteredToursState.tours.addAll(hotels)
    }

    fun setHotelSelection(groupedHotel: GroupedHotelDto, wishListItemId: Int?) {
        val item = findHotelGroup(groupedHotel) ?: return
        item.wishListState.value = SecondaryIconResource(wishListItemId)
    }

    fun updateHotel(hotel: GroupedHotelDto) {
        val item = findHotelGroup(hotel) ?: return
        item.hotelState.value = hotel
    }

    private fun findHotelGroup(hotel: GroupedHotelDto): HotelFeedItem? {
        val items = filtersController.filterStateFlow.value ?: return null
        // Matches on the nested hotel id and returns the first match, so a changed DTO still finds
        // the card built from the older one.
        return items.filteredToursState.tours.find {
            it.hotelState.value.hotel.id == hotel.hotel.id
        }
    }

    fun removeTourBuyBanner() {
        adapter.remove(tourBuyBannerItem)
    }
    //endregion

    fun applyTourRequest(tourRequest: TourRequestPlainObject, hasTourBuy: Boolean) {
        val isNewCompactSearch = remoteConfigService.experiment.isNewCompactSearch()
        // The experiment flag decides which compact search layout binds the request.
        compactSearchViewModel.bindTourRequest(tourRequest, isNewCompactSearch)

        imageUrl = tourRequest.imageUrl
    }

    //region Regions of Empty Screen
    fun showRegions(tours: List<TourCellItem>) {
        setEmptyRegionsState(ToursState.ToursLoaded(tours))
    }

    fun resetRegions() {
        setEmptyRegionsState(ToursState.ToursLoading)
    }
    //endregion

    //region Nearest Departures
    fun showDepartures(list: List<NearDepartureDto>?) {
        // A null list shows Empty, while an empty but non-null list becomes Loaded with no
        // entries.
        getEmptyScreen().suggestedPlaces.departuresState.value =
            if (list != null) TourNearestDeparturesState.Loaded(list) else TourNearestDeparturesState.Empty
    }

    fun resetDepartures() {
        getEmptyScreen().suggestedPlaces.departuresState.value = TourNearestDeparturesState.Loading
    }
    //endregion

    //region Recommended Countries
    fun resetCountries() {
        getEmptyScreen().suggestedPlaces.countriesState.value = RecommendedCountriesState.Loading
    }

    fun showCountries(
        departureCity: String,
        flightDate: Int,
        minPrice: Int?,
        maxPrice: Int?,
        countries: List<RecommendedCountryDto>
    ) {
        getEmptyScreen().suggestedPlaces.countriesState.value =
            RecommendedCountriesState.Loaded(departureCity, flightDate, minPrice, maxPrice, countries)
    }

    fun hideCountries() {
        getEmptyScreen().suggestedPlaces.countriesState.value = RecommendedCountriesState.Empty
    }
    //endregion

    //region Chart & Matrix
    fun setPriceMatrix(matrix: TourPriceMatrixDto, tourRequest: TourRequestPlainObject) {
        // The content captures searchType as it is at call time, so a later type change does not
        // relabel an already shown matrix.
        otherPricesState.matrixState.value = TourPriceChartState2.Content(
            matrix,
            LocalDate(tourRequest.flightDate),
            tourRequest.nights,
            searchType,
        )
    }

    fun setPriceChart(chart: TourPriceChartDto, initialDate: LocalDate, cheapestDate: LocalDate) {
        otherPricesState.chartState.value = TourPriceChartState.Content(
            chart,
            initialDate,
            searchType,
            cheapestDate,
        )
    }

    fun resetPriceMatrix() {
        otherPricesState.matrixState.value = TourPriceChartState2.Error
    }

    fun resetPriceChart() {
        otherPricesState.chartState.value = TourPriceChartState.ChartError
    }
    //endregion

    fun setPricesMatrixVisible(visible: Boolean) {
        // Showing the matrix selects MATRIX, hiding it falls back to CHART.
        val selectedComponent = if (visible) MelroNixPriceComponent.MATRIX else MelroNixPriceComponent.CHART
        with(otherPricesState) {
            isVisible.value = visible
            // The prioritised component changes only when the selection actually changes; for
            // example, calling with true while MATRIX is already selected updates isVisible alone.
            if (this.selectedComponent.value != selectedComponent) {
                this.selectedComponent.value = selectedComponent
                prioritizedComponent.value = selectedComponent
            }
        }
    }

    fun applyFilter(
        filterResponse: GroupedHotelFiltersResponsePlainObject,
        filter: TorlaVelDto,
        filteredToursState: TorlaVelState
    ) {
        // The callbacks are passed by their current values, so all four lateinit properties must
        // be set before the first call.
        filtersController.updateFilters(
            filter, filterResponse, filteredToursState, searchType,
            onClickResetFilters,
            onClickDisableFilter,
            onLoadMoreFilteredTours,
            onChangeSearchType
        )
    }

    fun addRecentFilters(recentFilters: MelroNixRecentFiltersDto?) {
        this.recentFilters.setRecentFilters(recentFilters)
    }

    //region Ready For Filters Screen
    fun hasFilters(): Boolean {
        return filtersCount > 0
    }

    fun hasFilteredTours(): Boolean {
        // For example, after an empty result with both loaders hidden and filtersCount 3, this is
        // true and hasNoFilteredTours is false.
        return isReadyForFilters() && filtersCount > 0
    }

    fun hasNoFilteredTours(): Boolean {
        return isReadyForFilters() && filtersCount == 0
    }

    fun isReadyForFilters(): Boolean {
        // Filters count as ready only on the empty screen after both the progress and the loading
        // indicator are gone.
        return isEmpty && !isProgressVisible && !isLoadingVisible
    }
    //endregion

    //region Empty Screen
    fun initEmptyScreen(
        flightDate: Date,
        nights: Int,
        countryName: String,
        countryNameForm2: String,
        townFromForm7: String?,
        callback: MelroNixEmptyCallbacks
    ) {
        // The callbacks go into secondaryState before the state is published, so the empty screen
        // never sees its state without them.
        emptyScreenState.secondaryState.set(callback)

        // The otherPricesState passed here is the shared one, so later chart and matrix setters
        // update the empty screen in place; calling this again replaces the regions, wish-change
        // map and places with fresh ones.
        val state = EmptyFeedState(
            searchType,
            NoToursAlertState(
                flightDate,
                nights,
                countryName,
                townFromForm7,
                searchType
            ),
            otherPricesState,
            TourOtherRegionsState(
                MutableStateFlow(RegionsState.RegionsIdle),
                MutableStateFlow(ToursState.ToursLoading),
                flightDate,
                nights,
                countryName,
                countryNameForm2,
                SnapshotStateMap(),
                searchType
            ),
            PlacesFeedState(
                MutableStateFlow(
                    when (searchType) {
                        // Package searches start the nearest departures in Loading; hotel-only
                        // searches start them Empty.
                        SearchType.PACKAGE -> TourNearestDeparturesState.Loading
                        SearchType.HOTEL -> TourNearestDeparturesState.Empty
                    }
                ),
                MutableStateFlow(RecommendedCountriesState.Loading),
                searchType
            )
        )

        emptyScreenState.primaryState.set(state)
    }

    fun initRecentFilters(init: (RecentFiltersViewModel) -> Unit) {
        init(recentFilters)
    }

    fun initTourBuyBanner(init: (TourBuyBannerViewModel) -> Unit) {
        init(feedConfig)
    }

    fun setOtherRegions(otherRegions: List<TourRegionDto>, countryNameForm2: String) {
        // An empty list is ignored, which also keeps minOf below from throwing on no elements.
        if (otherRegions.isEmpty()) return

        val regionsState = getEmptyScreen().otherRegions.state
        // The first non-empty list wins; later calls leave a loaded region list unchanged.
        if (regionsState.value is RegionsState.RegionsLoaded) {
            return
        }

        val upToText = resources.getString(R.string.tour_feed_empty_all_regions_text, countryNameForm2)
        // The leading "all regions" entry takes the lowest regional price, e.g. regions at 30000
        // and 25000 give it 25000, and sits at index 0 ahead of the real regions.
        val placeholder = TourRegionDto(
            upToText,
            null,
            otherRegions.minOf { it.minPrice }
        )

        val result = otherRegions.toMutableList()
        result.add(0, placeholder)

        regionsState.value = RegionsState.RegionsLoaded(result)
    }

    private fun getEmptyScreen(): EmptyFeedState {
        // Every empty-screen setter goes through this and throws IllegalStateException until
        // initEmptyScreen has run.
        return emptyScreenState.primaryState.get() ?: error("Empty screen not initialized")
    }

    private fun setEmptyRegionsState(state: ToursState) {
        val regions = getEmptyScreen().otherRegions
        // Stored wish payloads belong to the old tour list, so they are cleared before the new
        // tours or loading state is shown.
        regions.wishListChanges.clear()
        regions.toursState.value = state
    }
    //endregion

    fun resetPrices() {
        // Unlike resetPriceMatrix and resetPriceChart, which show error states, this puts both
        // back to their initial states.
        otherPricesState.matrixState.value = TourPriceChartState2.Loading
        otherPricesState.chartState.value = TourPriceChartState.ChartEmpty
    }

    private fun injectItemsIfNeed(
        requestId: String,
        injectedConfig: FeedInjectedConfig?,
        searchParams: MelroNixEnqueueSearchParams?,
        items: List<Item>
    ): List<Item> {
        // Works on a copy; a null config returns the items unchanged.
        val modifiedItems = items.toMutableList()
        injectedConfig?.let { config ->
            // Poll Banner Feed
            val pollConfig = config.poolConfig
            // Each position is an index into the list as already modified by earlier insertions,
            // and the strict size check never appends at the end: a 3-item list skips a card at
            // position 3.
            if (modifiedItems.size > pollConfig.position && pollConfig.enabled) {
                modifiedItems.add(
                    index = pollConfig.position,
                    element = SurveyItem {
                        // The navigation callback runs before the adapter item at the shifted
                        // position is removed.
                        navigateToPoll()
                        // On click, whatever item sits at this position (shifted by one for
                        // recentFiltersItem) at that moment is removed, not the SurveyItem by identity.
                        adapter.remove(adapter.getItem(pollConfig.position + 1))
                    })
            }


            // Onboarding Availability Feed Banner
            val onboardingAvailabilityConfig = config.onboardingAvailabilityConfig
            // Shown only for package searches, and kept once shown even if a later config disables
            // it.
            if (searchType == SearchType.PACKAGE
                && modifiedItems.size > onboardingAvailabilityConfig.position
                && (onboardingShown || onboardingAvailabilityConfig.enabled)
            ) {
                onboardingShown = true
                modifiedItems.add(
                    index = onboardingAvailabilityConfig.position,
                    element = OnboardingAvailabilityItem {
                        onClickOnboardingAvailabilityClose()
                        // Clearing the flag after removal lets a later render drop the card when
                        // its config is off.
                        adapter.remove(adapter.getItem(onboardingAvailabilityConfig.position + 1))
                        onboardingShown = false
                    }
                )
            }

            // Ad Banner Feed
            val adFoxConfig = config.adFoxConfig
            if (adFoxConfig.enabled && adFoxConfig.position < modifiedItems.size) {
                // The ad placement carries the request id and the destination country code, which
                // is null when the params, destination or country are absent.
                adBannerItem.loadAd(
                    AdPlacement.BannerMelroNix(requestId, searchParams?.to?.country?.iso2),
                    onAdLoadSuccess,
                    onAdLoadFailed,
                )
                // The ad card is inserted right away, before its load finishes; the success and
                // failure callbacks report the outcome.
                modifiedItems.add(adFoxConfig.position, adBannerItem)
            }

            // Onboarding Tour Buy Feed Banner for Package
            val onboardingTourBuyConfig = config.onboardingTourBuyConfig
            // The tour-buy card needs a package search, its config flag and the injected
            // TourBuyBannerEnabled check to all pass.
            if (searchType == SearchType.PACKAGE
                && onboardingTourBuyConfig.enabled
                && tourBuyBannerEnabled.invoke()
                && onboardingTourBuyConfig.position < modifiedItems.size) {
                modifiedItems.add(onboardingTourBuyConfig.position, tourBuyBannerItem)
            }
        }
        return modifiedItems
    }

    // OBSERVABLES
    fun isContentHidden(): Boolean {
        // True only when results exist and both indicators are off, e.g. isEmpty, progress and
        // loading all false.
        return !isEmpty && !isProgressVisible && !isLoadingVisible
    }

    fun canShowContent(): Boolean {
        // Needs the top bar, and then either results or a visible loader; empty with loader hidden
        // returns false.
        return isTopBarVisible && (!isEmpty || isLoadingVisible)
    }

    fun canShowEmptyState(): Boolean {
        // True while the loading view is up but the progress indicator is already gone.
        return isLoadingVisible && !isProgressVisible
    }

    fun shouldShowTopBar(): Boolean {
        return !isEmpty || isLoadingVisible
    }

    fun isContentVisible(): Boolean {
        return !isEmpty || isLoadingVisible
    }

    override val viewModel: FavoriteButtonViewModel get() {
        return favoriteViewModel
    }

    fun hasTourBuyBanner(): Boolean {
        // Looks the banner up by reference in the adapter, so it reports false after
        // removeTourBuyBanner or a render without the banner.
        return adapter.indexOf(tourBuyBannerItem) != -1
    }

    fun indexOfTourItem(item: TourCellItem): Int {
        var count = 0
        // Counts only tour cards, so the result is the tour's index among tours, not its adapter
        // position; for recent, header, tourA, survey, tourB the result for tourB is 1. Every
        // adapter item must be an AbstractItem or the cast throws.
        for (i in 0..<adapter.itemCount) {
            val currentItem = adapter.getItem(i) as AbstractItem<*>
            if (currentItem is TourCellItem) {
                if (currentItem.isSameItem(item)) {
                    return count
                }
                count++
            }
        }
        return -1
    }

    /**
     * Number of hotel cards now in the feed.
     */
    val toursCount: Int
        get() = (0 until adapter.itemCount).count { adapter.getItem(it) is TourCellItem }

    //region Search in the wish list
    fun setSearchInWishList(inWishList: Boolean) {
        favoriteViewModel.setInWishList(inWishList)
        favoriteViewModel.setState(FavoriteState.RESULT)
    }

    fun showSearchWishLoading() {
        favoriteViewModel.setState(FavoriteState.LOADING)
    }

    fun showSearchWishResult(wishListItemId: Int?, inWishList: Boolean) {
        // The search counts as saved only when the flag is true and an item id came back.
        favoriteViewModel.setInWishList(inWishList && wishListItemId != null)
        favoriteViewModel.setState(FavoriteState.RESULT)
    }

    fun showSearchWishError() {
        // The error leaves the previous in-wish-list flag as it was and only leaves the loading
        // state.
        favoriteViewModel.setState(FavoriteState.RESULT)
    }

    fun updateSearchSelection(isSelected: Boolean) = setSearchInWishList(isSelected)
    //endregion

    /**
     * Shows the filter counts of the given search result for the request.
     */
    fun applyFilterState(tourRequest: TourRequestPlainObject, payload: TorlaVelPayload) {
        // A null filter gives 0; otherwise the stored count is payload.hotels, falling back to 0
        // when that is null.
        filtersCount = payload.filter?.let { payload.hotels } ?: 0
        applyTourRequest(tourRequest, false)
    }
}
