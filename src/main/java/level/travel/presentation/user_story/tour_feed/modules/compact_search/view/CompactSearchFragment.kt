/*
 * Hosts the compact tour search form and relays everything between its views, an injected
 * presenter and two view models shared with the parent. The tour request and mode come in through
 * the arguments bundle, and onCreate passes them to the presenter. onCreateView then wires clicks
 * to presenter calls. onViewCreated shows the screen and starts relaying the shared view model's
 * LiveData into the presenter. The presenter answers through CompactSearchView, whose three
 * notifications are pushed with onNext into subjects on SearchSubjectsViewModel.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import app.binding.CompactSearchBinding

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import level.travel.R
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.parentViewModels
import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.CompactSearchActions
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModel
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel
import level.travel.presentation.util.extensions.subscribeClicks
import level.travel.presentation.util.extensions.subscribeGroupClicks

import reference.AdultsAndKidsFragmentViewModel

class CompactSearchFragment : ViewModelLayoutFragment(),
    CompactSearchView {

    companion object Factory {
        /**
         * The keys written here must match those read in onCreate, or the !! there throws or the
         * cast fails.
         */
        fun newInstance(
            tourRequest: TourRequestPlainObject,
            mode: CompactSearchMode
        ): CompactSearchFragment {
            val fragment = CompactSearchFragment()
            val bundle = Bundle()
            bundle.putParcelable(
                "TOUR_REQUEST",
                tourRequest
            )
            bundle.putSerializable(
                "COMPACT_SEARCH_MODE",
                mode
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Must be injected before onCreate runs, because onCreate calls it when arguments are present.
     */
    @Inject
    lateinit var presenter: CompactSearchActions

    /**
     * Assigned only in onCreateView, so bindViewModel called before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CompactSearchBinding

    /**
     * The fragment only writes to this view model's subjects and never reads from them.
     */
    private val eventsViewModel by parentViewModels<SearchSubjectsViewModel>()

    /**
     * Supplies the destination, elroLia, travellers and departure LiveData that observeReferences
     * relays.
     */
    private val searchViewModel by parentViewModels<AdultsAndKidsFragmentViewModel>()

    /**
     * Holds the click subscriptions made in onCreateView and is cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    override fun bindViewModel(viewModel: CompactSearchViewModel) {
        binding.setCompactSearchViewModel(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments nothing is configured here, and showTourRequest or applyTourRequest
        // must configure the presenter later.
        arguments?.run {
            val tourRequest =
                getParcelable<TourRequestPlainObject>("TOUR_REQUEST")!!
            val searchMode =
                getSerializable("COMPACT_SEARCH_MODE") as CompactSearchMode
            presenter.configure(
                tourRequest,
                searchMode
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = DataBindingUtil.inflate<CompactSearchBinding>(
            inflater,
            R.layout.fragment_compact_search,
            container,
            false
        )
        binding = view
        // This callback is a plain lambda, not a subscription, so onDestroyView does not clear it.
        binding.searchTypeView
            .onChangeSearchType = { searchType ->
                presenter.updateSearchType(searchType)
            }
        // Each click subscription goes into disposables, so it lives only until onDestroyView, and
        // a recreated view subscribes again.
        binding.btnCommitSearch
            .subscribeClicks(disposables) {
                presenter.onSearchClicked()
            }

        binding.btnCancelSearch
            .subscribeClicks(disposables) {
                presenter.onSecondaryTourCanceled()
            }

        binding.flightCalendarInterceptor
            .subscribeClicks(disposables) {
                presenter.onDatesFieldClick()
            }

        binding.adultsAndKidsGroup
            .subscribeGroupClicks(disposables) {
                presenter.onTravellersFieldClick()
            }

        binding.destinationGroup
            .subscribeGroupClicks(disposables) {
                presenter.onDestinationFieldClick()
            }

        binding.departureCityView
            .subscribeClicks(disposables) {
                presenter.onDepartureFieldClick()
            }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // clear() is used rather than dispose() because after dispose() a CompositeDisposable
        // disposes anything added later, which would break the next onCreateView.
        disposables.clear()
    }

    /**
     * These three callbacks only forward their values into the parent's subjects with onNext.
     */
    override fun onTourRequestChanged(tourRequest: TourRequestPlainObject) {
        eventsViewModel.selectedTourRequestSubject.onNext(tourRequest)
    }

    override fun onSearchRequested() {
        eventsViewModel.signalSubject.onNext(Unit)
    }

    override fun onTourRequestUpdated(tourRequest: TourRequestPlainObject) {
        eventsViewModel.tourRequestSubject.onNext(tourRequest)
    }

    /**
     * Showing and observing here happen only for instances created with arguments, matching the
     * configure call in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (arguments != null) {
            presenter.onScreenShown()
            observeReferences()
        }
    }

    /**
     * This reads viewLifecycleOwner, so it must run after the view exists. Each call adds another
     * set of observers, so calling it after onViewCreated already observed delivers every change
     * twice.
     */
    fun showTourRequest(
        tourRequest: TourRequestPlainObject,
        mode: CompactSearchMode
    ) {
        presenter.configure(
            tourRequest,
            mode
        )
        presenter.onScreenShown()
        observeReferences()
    }

    /**
     * This only reconfigures the presenter, without onScreenShown and without registering
     * observers.
     */
    fun applyTourRequest(
        tourRequest: TourRequestPlainObject,
        mode: CompactSearchMode
    ) {
        presenter.configure(
            tourRequest,
            mode
        )
    }

    /**
     * The observers are bound to the view lifecycle, so they are removed when the view is
     * destroyed. When started they receive the current stored value, so the presenter gets the
     * latest selections at once.
     */
    private fun observeReferences() {
        searchViewModel.destination.observe(viewLifecycleOwner, Observer { destination ->
            presenter.updateDestination(destination)
        })
        searchViewModel.elroLia.observe(viewLifecycleOwner, Observer { elroLia ->
            presenter.updateElroLia(elroLia)
        })
        searchViewModel.adultsAndKids.observe(viewLifecycleOwner, Observer { adultsAndKids ->
            presenter.updateTravellers(adultsAndKids)
        })
        searchViewModel.departure.observe(viewLifecycleOwner, Observer { departure ->
            presenter.updateDeparture(departure)
        })
    }

}
