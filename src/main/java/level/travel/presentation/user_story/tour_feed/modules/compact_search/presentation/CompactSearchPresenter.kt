/*
 * Runs a compact tour search form. Field edits are written into the editable secondary request in
 * TourRequestState; most of them clear the old validation error, rerun the chained checks and then
 * push the request to the view and view model. On search, secondary is copied into primary, which
 * is saved, checked again and passed to the search land operation on the external coroutine scope.
 * Cancelling copies primary back over secondary. configure must run first, because it fills both
 * lateinit requests.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.travel.INetworkListener
import level.travel.TravelLogger
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.business_logic.service.RemoteConfigService
import level.travel.business_logic.use_case.search.search.SearchLandOperation
import level.travel.model.dto.AdultsAndKidsDto
import level.travel.model.dto.DepartureDto
import level.travel.model.dto.DestinationDto
import level.travel.model.dto.ElroLiaDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.remote_config.isNewCompactSearch
import level.travel.presentation.user_story.tour_feed.modules.compact_search.interactor.CompactSearchApi
import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.validation.TourRequestValidationError
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchMode
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchView
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModel
import level.travel.presentation.util.delegate.weakReference
import level.travel.retryMaybeWhenConnected
import navigation.AdultsAndKidsRouter
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class CompactSearchPresenter(
    viewInput: CompactSearchView,
    private val interactor: CompactSearchApi,
    private val viewModel: CompactSearchViewModel,
    private val router: AdultsAndKidsRouter,
    private val state: TourRequestState,
    private val networkListener: INetworkListener,
    private val searchLand: SearchLandOperation,
    private val remoteConfigService: RemoteConfigService,
    private val externalScope: CoroutineScope
) : CompactSearchActions {

    /**
     * Read through weakReference, so it can be null; every call uses ?. and is skipped in that
     * case.
     */
    val view by weakReference(viewInput)

    /**
     * Read from remote config once, on first use, so later config changes do not reach this
     * presenter.
     */
    private val newCompactSearchFlag by lazy {
        remoteConfigService.experiment.isNewCompactSearch()
    }

    private val isNewCompactSearch: Boolean get() = newCompactSearchFlag

    /**
     * Latest validation chain, kept so that a new check can dispose of the old one.
     */
    private var validationDisposable: Disposable? = null

    private fun processSearch(tourRequest: TourRequestPlainObject) {
        // Loading is switched on and the old error cleared before the coroutine starts; both
        // result branches switch loading back off.
        viewModel.loading.set(true)
        viewModel.setError(null)
        externalScope.launch {
            searchLand.invoke(tourRequest)
                .onSuccess { tourRequest ->
                    view?.apply {
                        // Here tourRequest is the value returned by searchLand, which shadows the
                        // parameter, so the view receives the search result rather than the input.
                        onTourRequestChanged(tourRequest)
                        onTourRequestUpdated(tourRequest)
                    }
                    viewModel.loading.set(false)
                }.onFailure { exception ->
                    viewModel.loading.set(false)
                    viewModel.setError(exception)
                    TravelLogger.recordException(Exception("Failed to search land", exception))
                }
        }

    }


    /**
     * Shows the main panel and sends the current secondary request to the view and view model; the
     * update methods call it after starting validation.
     */
    private fun refreshSearchState() {
        viewModel.mainVisible.set(true)
        view?.onTourRequestChanged(state.secondaryTourRequest)

        pushTourToViewModel()
    }

    private fun pushTourToViewModel() {
        viewModel.bindTourRequest(
            tourRequest = state.secondaryTourRequest,
            useDateRange = isNewCompactSearch
        )
    }

    private fun validateDepartureAndDestination(tourRequest: TourRequestPlainObject) =
        Maybe.defer {
            interactor.validateDepartureAndDestination(tourRequest)
                .retryMaybeWhenConnected(networkListener)
                .doOnSuccess {
                    // Any emitted value is a validation error, and it is stored on the view model
                    // before firstElement stops the chain.
                    viewModel.validationError = it
                }
        }

    private fun validateDestination(tourRequest: TourRequestPlainObject) =
        Maybe.defer {
            interactor.validateDestinationPresence(tourRequest)
                .doOnSuccess {
                    viewModel.validationError = it
                }
        }

    private fun validateFlight(tourRequest: TourRequestPlainObject) =
        Maybe.defer {
            interactor.validateFlightDate(tourRequest)
                .doOnSuccess {
                    viewModel.validationError = it
                }
        }

    private fun validateFlightAndNights(tourRequest: TourRequestPlainObject) =
        Maybe.defer {
            interactor.validateFlightAndNights(tourRequest)
                .retryMaybeWhenConnected(networkListener)
                .doOnSuccess {
                    viewModel.validationError = it
                }
        }


    /**
     * concatWith subscribes each check only after the previous one completes, so they run in this
     * order. firstElement stops at the first error, so later checks neither run nor replace it.
     */
    private fun validateTourRequest(tourRequest: TourRequestPlainObject) {
        // Disposing the earlier chain first means a slower check from a previous edit cannot
        // overwrite the result of this one.
        validationDisposable?.dispose()
        validationDisposable = validateDestination(tourRequest)
            .concatWith(validateDepartureAndDestination(tourRequest))
            .concatWith(validateFlightAndNights(tourRequest))
            .firstElement()
            .doOnSuccess {
                // A validation error turns search off; it comes back on only when every check passes.
                viewModel.searchEnabled.set(false)
            }
            .doOnComplete {
                viewModel.searchEnabled.set(true)
            }
            .doOnSubscribe {
                // Loading covers the whole chain; doFinally clears it on success, completion,
                // error or dispose.
                viewModel.loading.set(true)
            }
            .doFinally {
                viewModel.loading.set(false)
            }
            .subscribeBy(onError = {
                TravelLogger.recordException(it)
                viewModel.searchEnabled.set(false)
            })
    }

    override fun updateDestination(dto: DestinationDto) {
        TravelLogger.logDebug("Updating search tour state with $dto")

        // Cleared first so the error from the previous destination does not linger while the new
        // checks run.
        viewModel.validationError = null

        // Every destination field is overwritten, so a null in the DTO clears the old value; for
        // example, picking a country with no hotel drops a hotel chosen earlier.
        with(state.secondaryTourRequest) {
            destinationCountryId = dto.countryId
            destinationCountryNameRu = dto.countryName
            destinationCountryCode = dto.countryCode
            destinationCityId = dto.cityId
            destinationCityNameRu = dto.cityName
            destinationHotelId = dto.hotelId
            destinationHotelNameRu = dto.hotelName
            destinationMetaregionId = dto.metaregionId
            destinationMetaregionName = dto.metaregionName
        }

        validateTourRequest(state.secondaryTourRequest)

        refreshSearchState()
    }

    override fun onScreenShown() {
        view?.bindViewModel(viewModel)

        // Revalidates on show only in MAIN mode and only once a destination country is set;
        // otherwise search keeps the state the view model last had.
        if (viewModel.searchState == CompactSearchMode.MAIN
            && state.secondaryTourRequest.destinationCountryId != null
        ) {
            validateTourRequest(state.secondaryTourRequest)
        }
    }

    override fun onDestinationFieldClick() {
        router.showDestinationSearch(state.secondaryTourRequest)
    }

    override fun onDepartureFieldClick() {
        router.showDepartureSearch(state.secondaryTourRequest)
    }

    override fun onDatesFieldClick() {
        router.showDatesSearch(state.secondaryTourRequest, true)
    }

    override fun updateSearchType(searchType: SearchType) {
        state.secondaryTourRequest.searchType = searchType
        // normalize runs after the type change and before validation, so both the checks and the
        // view see the adjusted request.
        state.secondaryTourRequest.normalize()

        viewModel.validationError = null

        validateTourRequest(state.secondaryTourRequest)

        refreshSearchState()
    }

    override fun onSearchClicked() {
        // A copy, so edits made to secondary after this click do not change what is searched.
        state.primaryTourRequest = TourRequestFactory.copy(state.secondaryTourRequest)

        when (viewModel.searchState) {
            CompactSearchMode.MAIN, CompactSearchMode.FEED -> {
                // Saves, then checks destination and flight date; processSearch runs only if the
                // chain completes with no check's error (firstElement completes empty).
                interactor.saveTourRequest(state.primaryTourRequest)
                    .toMaybe<TourRequestValidationError>()
                    .concatWith(validateDestination(state.primaryTourRequest))
                    .concatWith(validateFlight(state.primaryTourRequest))
                    .firstElement()
                    .doOnComplete {
                        // A failed save ends the chain in onError instead, where it is only
                        // logged, and no search starts.
                        processSearch(state.primaryTourRequest)
                    }
                    .subscribeBy(onError = {
                        TravelLogger.recordException(it)
                    })
            }

            else -> {
                // Other modes skip saving and validation: primary goes straight to the view and
                // the main panel is hidden.
                view?.onTourRequestUpdated(state.primaryTourRequest)
                viewModel.mainVisible.set(false)
            }
        }
    }

    override fun updateDeparture(dto: DepartureDto) {
        TravelLogger.logDebug("Updating search tour state with $dto")

        viewModel.validationError = null

        with(state.secondaryTourRequest) {
            // Country id and name replace the old values only when present, so the previous
            // country is kept otherwise; the city fields are always overwritten, nulls included.
            val countryId = dto.countryId
            if (countryId != null) {
                departureCountryId = countryId.toInt()
            }
            val countryName = dto.countryName
            if (countryName != null) {
                departureCountryNameRu = countryName
            }
            departureCityId = dto.cityId
            departureCityNameRu = dto.cityNameRu
            departureCityNameRuForm2 = dto.cityNameRu2
            departureCityNameEn = dto.cityNameEn
        }

        validateTourRequest(state.secondaryTourRequest)

        refreshSearchState()
    }

    override fun updateElroLia(dates: ElroLiaDto) {
        TravelLogger.logDebug("Updating search tour state with $dates")

        viewModel.validationError = null

        with(state.secondaryTourRequest) {
            // applyElroLia fills the secondary request from the DTO; the same clear, validate and
            // refresh order as the other updates follows.
            applyElroLia(dates)
        }

        validateTourRequest(state.secondaryTourRequest)

        refreshSearchState()
    }

    override fun onSecondaryTourCanceled() {
        // Discards edits by replacing secondary with a fresh copy of primary. Only the view model
        // is rebound; the view gets onSearchRequested rather than onTourRequestChanged.
        state.secondaryTourRequest = TourRequestFactory.copy(state.primaryTourRequest)
        pushTourToViewModel()
        view?.onSearchRequested()
        viewModel.mainVisible.set(false)
    }

    override fun updateTravellers(dto: AdultsAndKidsDto) {
        TravelLogger.logDebug("Updating search tour state with $dto")

        // Unlike the other updates, this neither clears validationError nor reruns validation, so
        // searchEnabled keeps its last value.
        with(state.secondaryTourRequest) {
            adults = dto.adults
            kidsNumberAndAges = dto.kids
        }
        refreshSearchState()
    }

    override fun onTravellersFieldClick() {
        router.showTravellersSearch(state.secondaryTourRequest)
    }

    override fun configure(tourRequest: TourRequestPlainObject, mode: CompactSearchMode) {
        // Must be called before any other method: both requests are lateinit, and reading them
        // earlier throws UninitializedPropertyAccessException.
        interactor.reset()

        // Two separate copies, so editing secondary leaves primary intact until search copies it
        // over. The view model, however, is bound to the passed object itself.
        state.primaryTourRequest = TourRequestFactory.copy(tourRequest)
        state.secondaryTourRequest = TourRequestFactory.copy(tourRequest)

        viewModel.bindTourRequest(tourRequest, isNewCompactSearch)
        // searchState selects the branch in onSearchClicked and gates revalidation in
        // onScreenShown.
        viewModel.searchState = mode
    }
}
