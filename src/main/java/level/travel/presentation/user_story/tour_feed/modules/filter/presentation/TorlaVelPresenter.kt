/*
 * Runs the tour-feed filter screen. onAction stores the action in TorlaVelState, passes the view's
 * filter to the screen view model and connects the view model's callbacks to this presenter. Each
 * filter update or enqueue status reloads hotels for the current action on an IO thread, then
 * feeds the result back to the view model on the main thread. The apply, recent-filter and cancel
 * paths close the filter through the router.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.presentation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import level.travel.TravelLogger
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.dto.MelroNixEnqueueDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.presentation.user_story.tour_feed.modules.filter.FilterExplore
import level.travel.presentation.user_story.tour_feed.modules.filter.FilterMelroNix
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelAction
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload
import level.travel.presentation.user_story.tour_feed.modules.filter.interactor.TorlaVelUseCase
import level.travel.presentation.user_story.tour_feed.modules.filter.view.TorlaVelView as TorlaVelViewInput
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelScreenViewModel
import level.travel.presentation.util.delegate.weakReference
import torlavel.TorlaVelNavigator

class TorlaVelPresenter(
    viewInput: TorlaVelViewInput,
    private val state: TorlaVelState,
    private val interactor: TorlaVelUseCase,
    private val viewModel: TorlaVelScreenViewModel,
    private val router: TorlaVelNavigator,
    private val logEvent: EventLogger
) : TorlaVelPresenterContract {

    /**
     * Typed nullable through the weakReference delegate, so every use is a safe call and does
     * nothing once the view is gone.
     */
    private val view: TorlaVelViewInput? by weakReference(viewInput)

    private val disposables = CompositeDisposable()

    private fun onFilterUpdated(filterDto: TorlaVelDto, hideKeyboard: Boolean) {
        if (hideKeyboard) view?.hideKeyboard()
        // Cancels the previous load so that a slower, stale response cannot overwrite the state or
        // the filters after a newer request.
        disposables.clear()
        loadHotels(filterDto)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewModel.loadingState.set(true) }
            .doOnSuccess {
                val payload = TorlaVelPayload(it.hotelsCount, it.filters)
                // Kept so that onApplyFilter can show these results later.
                state.hotelsResponse = it
                applySearchPayload(payload)
                viewModel.loadingState.set(false)
            }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = {
                TravelLogger.recordException(it)
                viewModel.loadingState.set(false)
            })
            .addTo(disposables)
    }

    /**
     * The when has no else branch, so it compiles only while these two types cover every
     * TorlaVelAction, and a new action type needs a branch here; it also throws if onAction has
     * not yet set the lateinit action.
     */
    private fun loadHotels(filterDto: TorlaVelDto) = when (val action = state.action) {
        is FilterMelroNix -> interactor.requestMelroNix(action.tourRequest.requestId, filterDto, 0, 25)
        is FilterExplore -> interactor.requestExploreTours(action.exploreRequest, action.presenterParams, filterDto, 0, 25)
    }

    /**
     * Shows results only if a load has succeeded, but tracks exit and closes the filter either
     * way.
     */
    private fun onApplyFilter(filterDto: TorlaVelDto) {
        state.hotelsResponse?.let { response ->
            view?.showResults(filterDto, response)
        }
        interactor.trackExit()
        router.closeFilter()
    }

    /**
     * Uses the response saved with the recent filters rather than state.hotelsResponse.
     */
    private fun applyRecentFilters(recentFiltersDto: MelroNixRecentFiltersDto) {
        view?.showResults(recentFiltersDto.filters, recentFiltersDto.response)
        interactor.trackExit()
        router.closeFilter()
    }

    private fun saveRecentFilters(recentFiltersDto: MelroNixRecentFiltersDto) {
        viewModel.updateRecentFilters(recentFiltersDto)
    }

    override fun onAction(action: TorlaVelAction) {
        state.action = action

        // If the view is gone or has no filter, only state.action changes and no callbacks are
        // connected.
        view?.filter?.copy()?.let { filter ->
            viewModel.filterDto = filter
            viewModel.onFilterUpdated = this::onFilterUpdated
            viewModel.onFilterApplied = this::onApplyFilter
            viewModel.onCancelFilter = this::onCancelFilter
            viewModel.onResetAllFilters = { viewModel.updateRecentFilters(null) }
            // Reads state.action and viewModel.filterDto at click time, so it sees later edits.
            viewModel.onSearchHotel = { router.openSearchHotels(state.action, viewModel.filterDto) }
            viewModel.onClickTooltip = { tooltip -> view?.showTooltip(tooltip) }

            viewModel.filterState.also {
                it.onSubmit = { recentFilters ->
                    logEvent(AnalyticsEventFactory.trackPreviousFiltersApplied("search"))
                    applyRecentFilters(recentFilters)
                }
                it.onFirstEdited = { logEvent(AnalyticsEventFactory.trackPreviousFiltersChanged("search")) }
            }

            applySearchPayload(payload = action.filter)
        }
    }

    override fun attachView() {
        view?.bindViewModel(viewModel)
    }

    private fun applySearchPayload(payload: TorlaVelPayload) {
        // Throws if called before onAction has set the lateinit action.
        viewModel.setupFilters(searchType = state.action.tourRequest.searchType, filterPayload = payload)
        viewModel.loadingState.set(false)
    }

    override fun onRecentFilters(recentFiltersDto: MelroNixRecentFiltersDto) {
        saveRecentFilters(recentFiltersDto)
    }

    override fun onEnqueueStatus(status: MelroNixEnqueueDto) {
        // For example, size 0 with progress 40f sets the loading flag here, while size 0 with
        // progress 100f does not; the reload follows in both cases.
        if (status.size == 0 && status.progress < 100f) {
            viewModel.loadingState.set(true)
        }
        // Reloads with the view model's current filter and leaves the keyboard as it is.
        onFilterUpdated(viewModel.filterDto, hideKeyboard = false)
    }

    override fun destroy() {
        // Called with the view's destruction; clear() keeps the container usable for the loads of
        // a view recreated on a back-stack return.
        disposables.clear()
    }

    override fun onCancelFilter() {
        interactor.trackEnter()
        router.closeFilter()
    }
}
