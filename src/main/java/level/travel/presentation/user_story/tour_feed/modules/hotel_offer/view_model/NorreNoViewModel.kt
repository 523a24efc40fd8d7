/*
 * Turns a hotel room offers response into a map of date headers to rooms, then filters it by
 * operator, recomputes bonus and cashback for the current nights, sorts it, and publishes the
 * result as a Compose-observable HotelOfferState. onOffersCome is the entry point. It stores the
 * search parameters, rebuilds the operator filters while keeping earlier applied flags, caches the
 * mapped offers, and runs the pipeline inside a Single that sets the state on the main thread.
 * Later filter changes rerun the same filter, nights and sort steps on the cached map in a
 * coroutine. Every callback below is read while a Content state is built, so all of them must be
 * assigned first.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import norreno.filter.cheapestPerNightsFiltered
import norreno.filter.collectPensions
import norreno.filter.filterDateHeaders
import norreno.filter.filterRoomsByOperators
import norreno.filter.sortRoomsByMinPrice
import norreno.filter.toOfferOperatorFilters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import level.travel.business_logic.mapper.NorreNoMapper
import level.travel.model.dto.HotelLabelDto
import level.travel.model.dto.NorreNoDateHeaderDto
import level.travel.model.dto.NorreNoRoomDto
import level.travel.model.dto.HotelRoomOffersDto
import level.travel.model.dto.Pension
import level.travel.model.dto.RoomDescriptionDto
import level.travel.model.dto.filter.OfferOperatorFilterDto
import level.travel.model.dto.filter.OperatorFilterDto
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.tooltip.DescriptionTooltip
import level.travel.presentation.components.features.tooltip.OffersTooltip
import level.travel.presentation.user_story.tour_feed.modules.gallery.Media
import level.travel.presentation.util.extensions.letIf
import org.joda.time.DateTime
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date

class NorreNoViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * These callbacks are copied into each Content state. Reading one that was never assigned
     * throws UninitializedPropertyAccessException, so a Content state cannot be built until all of
     * them are set.
     */
    lateinit var onClickOperatorFilter: (List<OfferOperatorFilterDto>, Boolean) -> Unit
    lateinit var onShowRoomDescription: (RoomDescriptionDto) -> Unit
    lateinit var onClickGallery: (ArrayList<Media>, Int) -> Unit
    lateinit var onClickTooltipLabel: (HotelLabelDto) -> Unit
    lateinit var onClickTooltipOtherOffers: (OffersTooltip) -> Unit
    lateinit var onSelectedOffer: (Pension) -> Unit
    lateinit var onClickTooltipBonus: (DescriptionTooltip) -> Unit
    lateinit var onClickRetry: () -> Unit
    lateinit var onClickTourBuyBanner: () -> Unit
    lateinit var onClickTourBuyBannerClose: () -> Unit
    lateinit var onFiltersApply: (List<OperatorFilterDto>) -> Unit
    lateinit var onChangeSearchType: (SearchType) -> Unit
    /**
     * This flag is read only when a Content state is built, so changing it has no visible effect
     * until the next render.
     */
    var isShowSuperCashback: Boolean = false

    /**
     * Holds the unfiltered map from the last response. It stays null until the first onOffersCome
     * callable runs, and updateViewWithFilters and updateOffersForDate return early while it is
     * null.
     */
    private var cachedOffers: Map<NorreNoDateHeaderDto, List<NorreNoRoomDto>>? = null
    /**
     * Only the latest filtering coroutine is kept, so that a slower earlier run cannot overwrite a
     * newer result.
     */
    private var filterJob: Job? = null

    /**
     * The default is the current day floored to its first instant in the default time zone.
     */
    private var startSelectedDate: Date = DateTime().dayOfMonth().roundFloorCopy().toDate()
    private var nights: Int = 0
    private var guests: Int = 0
    private var showBonus: Boolean = false
    /**
     * This is set from the first response only. Later responses keep whatever date the user
     * picked.
     */
    private var selectedDate: Date? = null
    /**
     * Starts at -1 until setSelectedNights is called. The flow itself is handed to each Content as
     * refreshTime, so later values reach the screen without building a new state.
     */
    private val selectedNightsState = MutableStateFlow(-1L)
    private var searchType: SearchType = SearchType.PACKAGE

    /**
     * Keeps applied flags across merges, and supplies isApplied when a new response rebuilds the
     * operator list. filtersState holds the list currently in use.
     */
    private var activeFilters: List<OperatorFilterDto> = emptyList()
    private val filtersState: MutableStateFlow<List<OperatorFilterDto>> = MutableStateFlow(emptyList())
    private val offerFiltersState: MutableStateFlow<List<OfferOperatorFilterDto>> = MutableStateFlow(emptyList())
    /**
     * Exposes the operator filters of the header for the selected date.
     */
    val offerFilters: StateFlow<List<OfferOperatorFilterDto>> = offerFiltersState.asStateFlow()
    private val bannerVisibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val bannerVisible: StateFlow<Boolean> = bannerVisibleState.asStateFlow()

    var uiState: HotelOfferState by mutableStateOf(HotelOfferState.Initial)
        private set

    private fun sortOffersByNights(
        offersForCheckIn: Map<NorreNoDateHeaderDto, List<NorreNoRoomDto>>,
        nights: Int
    ): Map<NorreNoDateHeaderDto, List<NorreNoRoomDto>> {
        // Orders the rooms under each date by sortRoomsByMinPrice for these nights, then lets each
        // room reorder its own contents. The keys are unchanged.
        return offersForCheckIn
            .mapValues { (_, value) -> value.sortRoomsByMinPrice(nights) }
            .mapValues { (_, value) -> value.map { it.sortedByNightsCopy(nights) } }
    }

    private fun updateViewWithFilters(filters: List<OperatorFilterDto>) {
        val offers = cachedOffers ?: return
        // Cancelling before launching means only the newest filter selection can reach uiState.
        filterJob?.cancel()
        filterJob = viewModelScope.launch {
            // The work runs on IO. setUiState runs after withContext returns, back on the
            // viewModelScope dispatcher.
            val offersToRender = withContext(Dispatchers.IO) {
                val filtered = filterByOperators(offers, filters)
                val withNights = applyNightsToOffers(filtered, nights)
                sortOffersByNights(withNights, nights)
            }
            // Built the same way as in onOffersCome, with flexNights fed from guests.
            setUiState(
                HotelOfferState.Content(
                    offers = offersToRender,
                    isMainRequestsCompleted = showBonus,
                    isFinalContent = bannerVisibleState.value,
                    startSelectedDate = startSelectedDate,
                    nights = nights,
                    flexNights = guests,
                    refreshTime = selectedNightsState,
                    searchType = searchType,
                    isTourBuyBannerEnabled = isShowSuperCashback,
                    onSelectedDate = { onSelectedDate(it) },
                    onClickOperatorFilters = onClickOperatorFilter,
                    onClickResetFilters = { resetFilters() },
                    onShowRoomDescription = onShowRoomDescription,
                    onClickGallery = onClickGallery,
                    onClickLabel = onClickTooltipLabel,
                    onClickOtherHotels = onClickTooltipOtherOffers,
                    onSelectedOffer = onSelectedOffer,
                    onClickTourBuyBanner = onClickTourBuyBanner,
                    onClickTourBuyBannerClose = onClickTourBuyBannerClose,
                    onClickTooltipBonus = onClickTooltipBonus,
                    onChangeSearchType = onChangeSearchType
                )
            )
        }
    }

    private fun applyNightsToOffers(
        offersForCheckIn: Map<NorreNoDateHeaderDto, List<NorreNoRoomDto>>,
        selectedNights: Int
    ): Map<NorreNoDateHeaderDto, List<NorreNoRoomDto>> {
        // Only minBonusCount and isSuperCashback are recomputed for selectedNights. Every other
        // field is copied as is.
        return offersForCheckIn
            .mapValues { (_, value) ->
                value.map { roomDto ->
                    roomDto.copy(
                        minBonusCount = roomDto.getMinBonusCount(nights = selectedNights),
                        isSuperCashback = roomDto.isSuperCashback(nights = selectedNights)
                    )
                }
            }
    }
    
    /**
     * Filters the rooms by the applied operators and updates each date header accordingly.
     */
    private fun filterByOperators(
        offersForCheckIn: Map<NorreNoDateHeaderDto, List<NorreNoRoomDto>>,
        filters: List<OperatorFilterDto>
    ): Map<NorreNoDateHeaderDto, List<NorreNoRoomDto>> {
        val appliedOperatorIds = filters.filter { it.isApplied }
        // True only when some, but not all, filters are applied. With three operators and one
        // applied, the rooms are filtered. With none or all three applied, the rooms pass through
        // unfiltered, so "none" and "all" behave alike.
        val hasOperatorSubset =
            appliedOperatorIds.size != filters.size && appliedOperatorIds.isNotEmpty()

        return offersForCheckIn.entries.associate { (headerDto, rooms) ->
            val pensions = rooms.collectPensions()
            val header = if (hasOperatorSubset) {
                // Only date and isEmpty come from the original header. isEmptyFiltered becomes
                // true when no room survives the operator filter, and nightsMinPension is
                // recomputed from the filtered pensions.
                NorreNoDateHeaderDto(
                    date = headerDto.date,
                    isEmpty = headerDto.isEmpty,
                    isEmptyFiltered = rooms.filterRoomsByOperators(filters).isEmpty(),
                    nightsMinPension = pensions.cheapestPerNightsFiltered(filters),
                    operatorFilters = filters.toOfferOperatorFilters(pensions)
                )
            } else {
                // Without a subset, the header keeps its mapped isEmptyFiltered and
                // nightsMinPension, and only operatorFilters is refreshed.
                headerDto.copy(
                    operatorFilters = filters.toOfferOperatorFilters(pensions)
                )
            }
            header to rooms.letIf(hasOperatorSubset) { it.filterRoomsByOperators(filters) }
        }
    }

    /**
     * Nothing runs until the returned Single is subscribed. The callable then runs on the
     * subscribing thread, and the Single emits the original response after the state is set.
     */
    fun onOffersCome(
        offers: HotelRoomOffersDto,
        startSelectedDate: Date,
        nights: Int,
        guests: Int = 2,
        showBonus: Boolean = false,
        showBanner: Boolean = false
    ): Single<HotelRoomOffersDto> {
        // Stops a pending filter coroutine from overwriting the state built from this new
        // response.
        filterJob?.cancel()
        this.startSelectedDate = startSelectedDate
        this.nights = nights
        this.guests = guests
        this.showBonus = showBonus
        this.bannerVisibleState.value = showBanner

        // Keeps the user's chosen date across reloads.
        if (selectedDate == null) {
            selectedDate = startSelectedDate
        }

        return Single.fromCallable {
                // Lists only the operators present in the new response. Each one takes its
                // isApplied flag from activeFilters.
                filtersState.value = buildOperatorFilters(activeFilters, offers)
                val offersByDate = buildOffersByDate(offers, filtersState.value)
                cachedOffers = offersByDate
                // Reads the header from the cached map, so offerFilters gets the operatorFilters
                // produced by mapping and filterDateHeaders, not the ones recomputed by
                // filterByOperators.
                selectedDate?.let { updateOffersForDate(it) }
                val filteredByOperators = filterByOperators(offersByDate, filtersState.value)
                val withNights = applyNightsToOffers(filteredByOperators, nights)
                sortOffersByNights(withNights, nights)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { offersForCheckIn ->
                setUiState(
                    HotelOfferState.Content(
                        offers = offersForCheckIn,
                        isMainRequestsCompleted = this.showBonus,
                        isFinalContent = bannerVisibleState.value,
                        startSelectedDate = this.startSelectedDate,
                        nights = this.nights,
                        flexNights = this.guests,
                        refreshTime = selectedNightsState,
                        searchType = searchType,
                        isTourBuyBannerEnabled = isShowSuperCashback,
                        onSelectedDate = { onSelectedDate(it) },
                        onClickOperatorFilters = onClickOperatorFilter,
                        onClickResetFilters = { resetFilters() },
                        onShowRoomDescription = onShowRoomDescription,
                        onClickGallery = onClickGallery,
                        onClickLabel = onClickTooltipLabel,
                        onClickOtherHotels = onClickTooltipOtherOffers,
                        onSelectedOffer = onSelectedOffer,
                        onClickTourBuyBanner = onClickTourBuyBanner,
                        onClickTourBuyBannerClose = onClickTourBuyBannerClose,
                        onClickTooltipBonus = onClickTooltipBonus,
                        onChangeSearchType = onChangeSearchType
                    )
                )
            }
            // Emit the original offers instead of the rendered map
            .map { offers }
    }

    private fun buildOffersByDate(
        response: HotelRoomOffersDto,
        filters: List<OperatorFilterDto>
    ): Map<NorreNoDateHeaderDto, List<NorreNoRoomDto>> {
        return NorreNoMapper.mapRoomOffers(response).filterDateHeaders(filters)
    }

    /**
     * Clearing activeFilters stops later responses from restoring the old flags. Unlike
     * applyFilters, this does not call onFiltersApply.
     */
    private fun resetFilters() {
        activeFilters = emptyList()
        val resetFilters = filtersState.value.map { it.copy(isApplied = false) }
        updateViewWithFilters(resetFilters)
        filtersState.value = resetFilters
    }

    private fun buildOperatorFilters(
        currentFilters: List<OperatorFilterDto>,
        offers: HotelRoomOffersDto
    ): List<OperatorFilterDto> {
        // Gathers every pension of every room and groups them by the (operatorId, operatorName)
        // pair. One id seen with two names yields two entries, and both take isApplied from the
        // first current filter with that id.
        return offers.rooms.values
            .flatten()
            .flatMap { it.pensions.values }
            .flatten()
            .groupBy { it.operatorId to it.operatorName }
            .map { (identity, _) ->
                OperatorFilterDto(
                    operatorId = identity.first,
                    operatorName = identity.second,
                    isApplied = currentFilters
                        .firstOrNull { it.operatorId == identity.first }
                        ?.isApplied ?: false
                )
            }
    }

    private fun mergeOperatorFilters(
        existing: List<OperatorFilterDto>,
        updated: List<OperatorFilterDto>
    ): List<OperatorFilterDto> {
        // Takes the union of ids, existing ones first. Updated values win for name and isApplied,
        // and existing values fill the gaps. Example: existing {1 applied} and updated {1 not
        // applied, 2 applied} give 1 not applied, 2 applied.
        val existingById = existing.associateBy { it.operatorId }
        val updatedById = updated.associateBy { it.operatorId }

        return (existingById.keys union updatedById.keys).associateWith { id ->
            val existingFilter = existingById[id]
            val updatedFilter = updatedById[id]
            OperatorFilterDto(
                operatorId = id,
                operatorName = updatedFilter?.operatorName ?: existingFilter?.operatorName.orEmpty(),
                isApplied = updatedFilter?.isApplied ?: existingFilter?.isApplied ?: false
            )
        }.values.toList()
    }

    // The property's own private setter has this JVM name.
    @JvmName("applyUiState")
    private fun setUiState(state: HotelOfferState) {
        uiState = state
    }

    fun applyFilters(filters: List<OperatorFilterDto>) {
        // The merge keeps flags for operators missing from this list, so a later response can
        // restore them. filtersState is replaced outright.
        activeFilters = mergeOperatorFilters(activeFilters, filters)
        filtersState.value = filters
        onFiltersApply(filters)
        updateViewWithFilters(filters)
    }

    fun setSearchType(searchType: SearchType) {
        // The value is only stored, and it takes effect with the next Content state.
        this.searchType = searchType
    }

    fun applyOperatorIds(operatorIds: Set<Int>) {
        // Replaces both lists with nameless, applied entries but does not re-render. The next
        // onOffersCome rebuilds the names and looks up isApplied by id.
        val updatedFilters = operatorIds.map { operatorId ->
            OperatorFilterDto(
                operatorId = operatorId,
                operatorName = "",
                isApplied = true
            )
        }
        activeFilters = updatedFilters
        filtersState.value = updatedFilters
    }

    fun showError(error: Throwable) {
        // cachedOffers is kept, so a later filter change brings Content back.
        setUiState(HotelOfferState.Error(error))
    }

    fun clearState() {
        setUiState(HotelOfferState.Initial)
    }

    fun setSelectedNights(nights: Long) {
        // Does not change the nights used for bonus, cashback or sorting.
        selectedNightsState.value = nights
    }

    private fun onSelectedDate(date: Date) {
        // Reached through the onSelectedDate lambda in Content.
        selectedDate = date
        updateOffersForDate(date)
    }

    private fun updateOffersForDate(date: Date) {
        val offers = cachedOffers ?: return
        // Matching uses exact Date equality. If no header matches, offerFilters keeps its previous
        // value.
        val header = offers.keys.firstOrNull { it.date == date } ?: return
        offerFiltersState.value = header.operatorFilters
    }
}
