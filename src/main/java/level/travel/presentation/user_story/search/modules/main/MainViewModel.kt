/*
 * Drives the search main screen. At construction it starts background work that loads promo
 * content, refreshes and observes coupons, and warms autocomplete results; after that it reacts to
 * UI events through handleEvent. Results reach the screen state either as updateState copies or by
 * writing state.background and state.coupons directly. Navigation goes through the router or
 * through a MainEffect. Loading the promo posts a HotPriceDestinationSelected event for the first
 * hot tour, which handleEvent routes to changeCountryImage, so the background image follows the
 * promo data.
 */
package level.travel.presentation.user_story.search.modules.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.FragmentNavigator
import dateformat.DateFormats
import kotlinx.coroutines.launch
import level.travel.R
import level.travel.TravelLogger
import level.travel.business_logic.extensions.launchAndCollect
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.business_logic.factory.mainPageView
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.common.LinkActionTracker
import level.travel.business_logic.use_case.popup.coupon.CouponFetcher
import level.travel.business_logic.use_case.popup.coupon.CouponsFlowUseCase
import level.travel.business_logic.use_case.search.destination.AutocompleteUseCase
import level.travel.business_logic.use_case.search.main.CountryImageOperation
import level.travel.business_logic.use_case.search.main.LiveInfoPromoOperation
import level.travel.model.core.LinkAction
import level.travel.model.dto.popup.CouponDto
import level.travel.model.enums.SearchType
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.search.main.MainViewState
import level.travel.presentation.components.view_model.BaseViewModel

class MainViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val router: FragmentNavigator,
    private val resourceProvider: ResourceProvider,
    private val fetchLiveInfoPromo: LiveInfoPromoOperation,
    private val fetchBackgroundImage: CountryImageOperation,
    private val refreshCoupons: CouponFetcher,
    private val processDeepLink: LinkActionTracker,
    private val logEvent: EventLogger,
    private val fetchCouponsFlow: CouponsFlowUseCase,
    private val searchAutocomplete: AutocompleteUseCase
) : BaseViewModel<MainEvent, MainViewState, MainEffect>() {

    /**
     * Each call launches its own coroutine in viewModelScope, so this order only sets the launch
     * order; the promo, coupon and autocomplete requests do not wait for one another.
     */
    init {
        loadLiveInfoPromo()
        invalidateCoupons()
        cacheDestinations()
        observeCoupons()
    }

    private fun cacheDestinations() {
        viewModelScope.launch {
            try {
                // Both results are discarded, and because one try wraps both calls, a failure on
                // the PACKAGE query also skips the HOTEL query.
                searchAutocomplete("", SearchType.PACKAGE)
                searchAutocomplete("", SearchType.HOTEL)
            } catch (e: Exception) {
                // caching is best-effort, failures are ignored
            }
        }
    }

    override fun createInitialState(): MainViewState = MainViewState()

    override fun handleEvent(event: MainEvent) {
        // Dismiss leads to startSearch, which emits an OpenTour effect rather than calling the
        // router.
        when (event) {
            is MainEvent.Init -> trackOpenSearchEvent()
            is MainEvent.Dismiss -> startSearch()
            is MainEvent.LinkClick -> navigateToLink(event.link)
            is MainEvent.HotPriceDestinationSelected -> changeCountryImage(event.index)
            is MainEvent.CouponClick -> showCoupon(event.coupon)
        }
    }

    /**
     * The event's index is passed on as countryId. A successful null result leaves the current
     * background unchanged, and failures are only recorded.
     */
    private fun changeCountryImage(countryId: Int) = viewModelScope.launch {
        fetchBackgroundImage(countryId)
            .onSuccess { it?.let { this@MainViewModel.state.background.value = it } }
            .onFailure { TravelLogger.recordException(Exception("Failed to change country image", it)) }
    }

    private fun invalidateCoupons() {
        viewModelScope.launch { refreshCoupons.fetchCoupons() }
    }

    private fun loadLiveInfoPromo() = viewModelScope.launch {
        fetchLiveInfoPromo()
            .onSuccess { promo ->
                promo.hotTours.firstOrNull()?.let { setEvent(MainEvent.HotPriceDestinationSelected(it.countryId)) }
                // bottomPromo is built in a fixed order: one cheap-tours line per country, then
                // one line per latest order, then a single closing line with today's found-tour
                // count. For example, 2 countries and 3 orders give 6 items. Prices use
                // numberFormat, while the daily count uses groupedNumberFormat.
                updateState {
                    state.copy(
                        hotPrices = promo.hotTours.map { tour ->
                            MainViewState.HotPrice(
                                link = tour.link,
                                country = tour.destination,
                                countryId = tour.countryId,
                                price = String.format(
                                    resourceProvider.getString(R.string.search_price_for_man_text),
                                    DateFormats.numberFormat().format(tour.price)
                                )
                            )
                        },
                        bottomPromo = promo.hotPricesForCountry
                            .map { country ->
                                MainViewState.BottomPromo(
                                    image = R.drawable.ic_search_seaview,
                                    text = String.format(
                                        resourceProvider.getString(R.string.search_cheap_tours_to_text),
                                        country.name,
                                        DateFormats.numberFormat().format(country.price)
                                    )
                                )
                            }
                            .plus(
                                promo.latestOrders.map { item ->
                                    MainViewState.BottomPromo(
                                        image = R.drawable.ic_search_resently_buy,
                                        text = "${item.title} ${item.description}"
                                    )
                                }
                            )
                            .plus(
                                MainViewState.BottomPromo(
                                    image = R.drawable.ic_search_palm,
                                    text = String.format(
                                        resourceProvider.getString(R.string.search_daily_tours_search_text),
                                        DateFormats.groupedNumberFormat().format(promo.foundToursToday)
                                    )
                                )
                            )
                    )
                }
            }
            .onFailure { TravelLogger.recordException(Exception("Failed to fetch live info", it)) }
    }

    private fun showCoupon(coupon: CouponDto) {
        router.showCoupon(coupon)
    }

    /**
     * processDeepLink receives the same LinkAction before navigation. Because it suspends, the
     * router opens the link only after it returns, and if it throws, the link is not opened.
     */
    private fun navigateToLink(link: String) = viewModelScope.launch {
        val action = LinkAction(link)
        processDeepLink(action)
        router.openDeepLink(action)
    }

    private fun observeCoupons() {
        // Each emission from the coupons flow replaces state.coupons as a whole; the first lambda
        // argument is ignored.
        viewModelScope.launchAndCollect(fetchCouponsFlow()) { _, coupons -> state.coupons.value = coupons }
    }

    private fun trackOpenSearchEvent() {
        logEvent.logEvents(AnalyticsEventFactory.run { mainPageView() })
    }

    private fun startSearch() {
        // The search type is read once here, so the OpenTour effect carries the value current when
        // the event was handled, together with a freshly created default request.
        val tourRequest = TourRequestFactory.createDefaultTourRequest()
        val searchType = state.searchType.value
        setEffect {
            MainEffect.OpenTour(
                tourRequest = tourRequest,
                searchType = searchType
            )
        }
    }
}
