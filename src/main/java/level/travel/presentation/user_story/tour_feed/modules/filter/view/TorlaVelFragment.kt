/*
 * Hosts the tour-feed filter screen. A companion factory packs one of two TorlaVelAction variants
 * into the arguments, and onCreate hands that action to the presenter. Filter state and search
 * results go through a view model obtained by the parentViewModels delegate, and while the view is
 * started the fragment feeds that view model's two flows back to the presenter. The presenter is
 * attached in onViewCreated and destroyed in onDestroyView, so its lifetime follows the view's.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import app.binding.TorlaVelBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.model.dto.explore.GroupedHotelsResponseDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.parentViewModels
import level.travel.presentation.user_story.tour_feed.modules.filter.FilterExplore
import level.travel.presentation.user_story.tour_feed.modules.filter.FilterMelroNix
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelAction
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload
import level.travel.presentation.user_story.tour_feed.modules.filter.presentation.TorlaVelPresenterContract
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelScreenViewModel
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelViewModel
import level.travel.presentation.util.extensions.hideKeyboard
import level.travel.presentation.util.extensions.showTooltip

class TorlaVelFragment : BaseFragment(), TorlaVelView, BackPressHandler {

    companion object {
        // Arguments key holding the TorlaVelAction
        private const val TOUR = "TOUR"

        /**
         * Wraps all four inputs in one FilterExplore so they travel as a single arguments entry
         * and are restored along with the fragment.
         */
        fun createExploreFragment(
            exploreRequest: ExploreTourRequest,
            presenterParams: ExplorePresenterParamsDto,
            tourRequest: TourRequestPlainObject,
            filter: TorlaVelPayload
        ) = TorlaVelFragment().apply {
            arguments = bundleOf(
                TOUR to FilterExplore(
                    filter,
                    tourRequest,
                    exploreRequest,
                    presenterParams
                )
            )
        }

        /**
         * Builds the lighter variant, which carries only the filter payload and the tour request
         * in a FilterMelroNix.
         */
        fun createMelroNixFragment(
            tourRequest: TourRequestPlainObject,
            filter: TorlaVelPayload
        ) = TorlaVelFragment().apply {
            arguments = bundleOf(
                TOUR to FilterMelroNix(
                    filter,
                    tourRequest
                )
            )
        }
    }

    /**
     * Reads through to the view model on every access, so it reflects whatever the view model
     * currently holds.
     */
    override val filter: TorlaVelDto get() = viewModel.filter

    /**
     * The filter, submitted results and both observed flows all go through this one instance.
     */
    private val viewModel: TorlaVelViewModel by parentViewModels()

    /**
     * Must be assigned before onCreate runs, since onCreate calls onAction on it; it is used until
     * onDestroyView.
     */
    lateinit var presenter: TorlaVelPresenterContract

    /**
     * Assigned only in onCreateView, so bindViewModel fails if it is called before the view is
     * inflated.
     */
    lateinit var binding: TorlaVelBinding

    override fun showResults(filter: TorlaVelDto, response: GroupedHotelsResponseDto) {
        // Results are not drawn here; they go to the view model, which is also where filter reads
        // from.
        viewModel.submitFilter(filter, response)
    }

    override fun bindViewModel(viewModel: TorlaVelScreenViewModel) {
        binding.filterViewModel = viewModel
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the press; what cancelling does is left to the presenter.
        presenter.onCancelFilter()

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the factories below set TOUR, so an instance created any other way throws here. The
        // cast requires the stored value to implement TorlaVelAction.
        val tour = requireArguments().getParcelable<Parcelable>(TOUR)!!

        // Runs on every onCreate, including after recreation, because the arguments are restored
        // with the fragment.
        presenter.onAction(tour as TorlaVelAction)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tour_feed_filter,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attached before the collectors launch, so the presenter already has its view when the
        // first emissions arrive.
        presenter.attachView()

        // Both collectors run as children of this block, so they start once the view lifecycle
        // reaches STARTED and are cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observeSearchProgress(this)
            observeRecentFilters(this)
        }
    }

    override fun showTooltip(type: TooltipContent) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let {
            it.showTooltip(type)
        }
    }

    override fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    override fun onDestroyView() {
        // The presenter is torn down before the base class handles destruction of the view.
        presenter.destroy()

        super.onDestroyView()
    }

    private fun observeSearchProgress(scope: CoroutineScope) {
        // Each emitted value is passed to reloadGroupedHotels.
        viewModel.enqueueFlow.onEach(presenter::reloadGroupedHotels).launchIn(scope)
    }

    private fun observeRecentFilters(scope: CoroutineScope) {
        // Each emitted value is passed to reloadRecentFilters.
        viewModel.recentFiltersFlow.onEach(presenter::reloadRecentFilters).launchIn(scope)
    }
}
