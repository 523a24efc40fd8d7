/*
 * Hosts the hotel search screen and passes user input to a presenter. onCreate reads a
 * SearchHotelsAction from the "TOUR" argument and loads it into the presenter before any view
 * exists. onCreateView inflates the binding and sends settled query text to presenter.onSearch.
 * onViewCreated calls presenter.bind, which can come back through bindViewModel. The presenter
 * must be injected before onCreate runs; teardown clears the text subscription with the view and
 * disposes it with the fragment.
 */
package level.travel.presentation.user_story.tour_feed.modules.search_hotels.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import base.BaseFragment
import com.jakewharton.rxbinding2.widget.textChanges
import app.binding.SearchBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import level.travel.R
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.search_hotels.SearchHotelExplore
import level.travel.presentation.user_story.tour_feed.modules.search_hotels.SearchHotelMelroNix
import level.travel.presentation.user_story.tour_feed.modules.search_hotels.SearchHotelsAction
import level.travel.presentation.user_story.tour_feed.modules.search_hotels.presentation.SearchHotelPresenterInput
import level.travel.presentation.util.extensions.hideKeyboard
import level.travel.presentation.util.extensions.showKeyboardDelayed as showKeyboard
import app.destination.viewmodel.HotelListViewModel
import java.util.concurrent.TimeUnit

class SearchHotelFragment : BaseFragment(), SearchHotelView {

    /**
     * Assigned from outside before onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: SearchHotelPresenterInput
    /**
     * Set only in onCreateView, so bindViewModel is valid only after the view has been inflated.
     */
    lateinit var binding: SearchBinding
    /**
     * Holds the search text subscription; cleared per view, disposed per fragment.
     */
    private val disposables = CompositeDisposable()

    override fun bindViewModel(viewModel: HotelListViewModel) {
        binding.model = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Both newInstance overloads put a value under "TOUR". A bundle without that key fails
            // on !!, and a value that is not a SearchHotelsAction throws ClassCastException.
            val state = it.getParcelable<Parcelable>("TOUR")!! as SearchHotelsAction
            presenter.loadInitialState(state)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // In the chain below, skipInitialValue drops the text emitted on subscription, so no
        // search runs before typing. Debounce waits 250 ms after the last change, so typing "rome"
        // quickly produces a single onSearch("rome").
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_hotel, container, false)
        // Searches once the typed query has settled
        binding.searchViewIncremental.textChanges()
            .skipInitialValue()
            .debounce(250L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { presenter.onSearch(it.toString()) }
            .subscribe()
            .addTo(disposables)

        return binding.root
    }

    /**
     * clear, unlike dispose, leaves the container usable, so a recreated view can add a fresh
     * subscription.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposed only here, after which any added subscription is disposed immediately.
        disposables.dispose()
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so a bindViewModel call made during bind finds binding
        // initialised.
        presenter.bind()
        binding.searchViewIncremental.showKeyboard()
    }

    companion object {
        /**
         * Returns the companion itself, giving access to the create functions.
         */
        val factory get() = this

        /**
         * Wraps the arguments as a SearchHotelMelroNix through the two-argument newInstance.
         */
        fun createForMelroNix(tourRequest: TourRequestPlainObject, filter: TorlaVelDto) = newInstance(tourRequest, filter)

        fun createForExplore(
            exploreRequest: ExploreTourRequest,
            presenterParams: ExplorePresenterParamsDto,
            tourRequest: TourRequestPlainObject,
            filter: TorlaVelDto
        ) = newInstance(exploreRequest, presenterParams, tourRequest, filter)

        /**
         * Stores a SearchHotelExplore under "TOUR", which onCreate later reads back.
         */
        fun newInstance(
            exploreRequest: ExploreTourRequest,
            presenterParams: ExplorePresenterParamsDto,
            tourRequest: TourRequestPlainObject,
            filter: TorlaVelDto
        ): SearchHotelFragment {
            val fragment = SearchHotelFragment()
            fragment.arguments = bundleOf(
                "TOUR" to SearchHotelExplore(filter, exploreRequest, presenterParams, tourRequest)
            )
            return fragment
        }

        fun newInstance(
            tourRequest: TourRequestPlainObject,
            filter: TorlaVelDto
        ): SearchHotelFragment {
            val fragment = SearchHotelFragment()
            fragment.arguments = bundleOf("TOUR" to SearchHotelMelroNix(filter, tourRequest))
            return fragment
        }
    }
}
