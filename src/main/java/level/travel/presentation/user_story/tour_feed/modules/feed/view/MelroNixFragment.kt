/*
 * Shows a tour feed built from a data-binding layout, and is driven by a presenter through the
 * view-input methods. In onCreate it reads a tour request, an optional filter and a sort type,
 * from saved state if present and otherwise from the arguments written by newInstance, and hands
 * them to the presenter. A fragment-scoped filter view model holds the current filter, receives
 * enqueue and recent-filter data through coroutines, and reports its results back to the
 * presenter. Presenter calls toggle the no-connection and outdated overlays, the sort view and the
 * compact search overlay. Scroll listeners on the tours list are added in onViewCreated and
 * removed in onDestroyView.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.MelroNixBaseBinding
import app.ui.list.EndlessScrollListener
import list.HideShowScrollListener
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import level.travel.R
import level.travel.model.dto.MelroNixEnqueueDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.toVisibility
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CompactSearchOverlay
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchMode
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel
import level.travel.presentation.user_story.tour_feed.modules.feed.presentation.MelroNixPresenter
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixViewModel
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelViewModel
import level.travel.presentation.util.extensions.ActionCallback
import level.travel.presentation.util.extensions.animateVisibility
import level.travel.presentation.util.extensions.subscribeClicks as bindClicks
import level.travel.presentation.util.extensions.handleBackNavigation as handleBackPress
import level.travel.presentation.util.extensions.getTopFragment
import level.travel.presentation.util.extensions.hideTooltip
import level.travel.presentation.util.extensions.shareText
import level.travel.presentation.util.extensions.showCompactSearch
import level.travel.presentation.util.extensions.showTooltip

internal class MelroNixFragment : ViewModelLayoutFragment(), MelroNixViewInput, BackPressHandler,
    ActionCallback {

    /**
     * Read in onCreate, so it must be assigned before the fragment is created; reading an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: MelroNixPresenter
    lateinit var secondaryPresenter: ResourceProvider

    /**
     * Assigned in onCreateView, so the listeners and view-input methods that touch views must only
     * run after that.
     */
    lateinit var binding: MelroNixBaseBinding

    /**
     * Obtained with viewModels(), so it is scoped to this fragment and keeps the filter across
     * configuration changes.
     */
    private val filterViewModel: TorlaVelViewModel by viewModels()
    private val compactSearchViewModel: SearchSubjectsViewModel by viewModels()
    /**
     * Holds the click subscriptions made in refreshFeed; it is disposed in onDestroy, not in
     * onDestroyView.
     */
    private val disposables = CompositeDisposable()

    /**
     * Registered only by setFiltersEnabled(true). Its first scroll event calls
     * setFiltersEnabled(false), which hides the outdated overlay, shows the sort view and removes
     * this listener again.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            setFiltersEnabled(enabled = false)
        }
    }

    /**
     * Built with ACTION_THRESHOLD and attached in onViewCreated; its load-more callback is
     * reported to the presenter.
     */
    private val actionListener = object : EndlessScrollListener(ACTION_THRESHOLD) {
        override fun onLoadMore() {
            presenter.hideLoading()
        }
    }

    private val animationListener = object : HideShowScrollListener() {
        override fun hide() {
            // Slides the layout down by its height minus the bottom navigation size; for a 300 px
            // layout and a 56 px size it moves 244 px.
            val bottom =
                binding.mainLayout.height.toFloat() - resources.getDimensionPixelSize(R.dimen.bottom_navigation_size)
            binding.mainLayout.animate()
                .translationY(bottom)
                .alpha(0f)
                .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Set to GONE only after the fade ends, so the slide-out stays visible
                        // while it runs.
                        binding.mainLayout.visibility = View.GONE
                    }
                })
        }

        override fun show() {
            binding.mainLayout.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // Made visible as the animation starts, since hide left it GONE and the
                        // fade-in would otherwise not be seen.
                        binding.mainLayout.visibility = View.VISIBLE
                    }
                })
        }
    }

    private fun setFiltersVisible(visible: Boolean) {
        binding.sortView.visibility = visible.toVisibility()
    }

    private fun observeFilters() {
        filterViewModel.results.observe(viewLifecycleOwner) {
            // Null results are skipped, so the presenter only ever receives a non-null list of
            // places.
            it ?: return@observe
            presenter.showPlaces(places = it)
        }
    }

    override fun enqueueMelroNix(status: MelroNixEnqueueDto) {
        // Launched in the view lifecycle scope, so it is cancelled with the view;
        // viewLifecycleOwner throws if no view exists yet.
        viewLifecycleOwner.lifecycleScope.launch {
            filterViewModel.emitEnqueue(dto = status)
        }
    }

    override fun showRecentFilters(dto: MelroNixRecentFiltersDto) {
        viewLifecycleOwner.lifecycleScope.launch {
            filterViewModel.emitRecentFilters(dto = dto)
        }
    }

    /**
     * The block returns true only when feedFrame is visible, after hiding the compact search
     * overlay; that result goes to handleBackPress.
     */
    override fun onBackPressed(): Boolean {
        return handleBackPress {
            val isFiltersOpened = binding.feedFrame.isVisible
            if (isFiltersOpened) resetFilters()
            isFiltersOpened
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The compact search view model is bound before applySearch runs below.
        presenter.bindSearchSubjects(viewModel = compactSearchViewModel)
        // Saved state takes precedence over the initial arguments
        val args = savedInstanceState ?: requireArguments()
        // API 33+ uses the typed getter. Older versions use the deprecated call plus a safe cast,
        // so a wrong type yields null and requireNotNull throws IllegalArgumentException. When a
        // saved bundle exists it must hold this key, so restoreState has to write it.
        val request = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("TOUR_REQUEST", TourRequestPlainObject::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("TOUR_REQUEST") as? TourRequestPlainObject
            }
        ) { "No parcelable value found for key: TOUR_REQUEST" }
        // May be null, since newInstance stores null when no filter is given.
        val filter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("TOUR_FEED_FILTER", TorlaVelDto::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable("TOUR_FEED_FILTER") as? TorlaVelDto
        }
        // Required like the request; newInstance stores RELEVANCE unless told otherwise.
        val sortType = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("TOUR_FEED_SORT_TYPE", MelroNixSortType::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("TOUR_FEED_SORT_TYPE") as? MelroNixSortType
            }
        ) { "No serializable value found for key: TOUR_FEED_SORT_TYPE" }
        presenter.applySearch(tourRequest = request, filter = filter, sortType = sortType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tour_feed, container, false)
        binding.apply {
            // These Compose views dispose their compositions when the fragment view's lifecycle is
            // destroyed, not when the window detaches.
            loadingView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            emptyWithFilters.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            emptyWithoutFilters.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            noConnectionView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            outdatedView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            // Opens the compact search and closes any tooltip the activity is showing.
            filterBar.paramsView.onClick = {
                expandCompactSearch()
                activity?.hideTooltip()
            }

            loadingView.onClickCancel = {
                presenter.showLoading()
            }

            sortView.onChange = {
                presenter.showSortType(it)
            }

            outdatedView.onClickReload = {
                presenter.openFilters()
            }
        }
        return binding.root
    }

    /**
     * While refreshing, the sort view is hidden and the no-connection view is shown. The animation
     * only runs when the current visibility differs from the target, so repeated calls with the
     * same value do nothing.
     */
    override fun setRefreshing(refreshing: Boolean) {
        setFiltersVisible(visible = !refreshing)
        if (binding.noConnectionView.visibility != refreshing.toVisibility()) {
            binding.rootLayout.animateVisibility(target = binding.noConnectionView, visible = refreshing)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the click subscriptions before the presenter is told.
        disposables.dispose()
        presenter.showError()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors onViewCreated, so a recreated view does not stack duplicate listeners on the
        // list.
        binding.toursList.removeOnScrollListener(actionListener)
        binding.toursList.removeOnScrollListener(animationListener)
    }

    override fun openDeepLink(uri: Uri) {
        shareText(text = uri.toString())
    }

    override fun showTooltip(type: TooltipContent) {
        activity?.showTooltip(type)
    }

    override fun showTourRequest(tourRequest: TourRequestPlainObject) {
        showCompactSearch(tourRequest, mode = CompactSearchMode.FEED)
    }

    override fun resetFilters() {
        with(CompactSearchOverlay) {
            binding.rootLayout.setCompactSearchVisibility(
                isVisible = false
            )
        }
    }

    override fun refreshFeed() {
        // The click subscription goes into disposables and lives until onDestroy.
        binding.sortContainer.bindClicks(disposable = disposables) {
            presenter.showContent()
        }
    }

    override fun getFilter(): TorlaVelDto {
        return filterViewModel.filter
    }

    override fun expandCompactSearch(expanded: Boolean) {
        // The overlay opens only when neither the no-connection nor the outdated view is showing;
        // otherwise the call has no effect.
        if (
            binding.noConnectionView.visibility != View.VISIBLE &&
            binding.outdatedView.visibility != View.VISIBLE
        ) {
            with(CompactSearchOverlay) {
                binding.rootLayout.setCompactSearchVisibility(
                    isVisible = true
                )
            }
        }
    }

    override fun hideProgress() {
        // Jumps the list back to its first item.
        binding.toursList.scrollToPosition(0)
    }

    override fun bindViewModel(viewModel: MelroNixViewModel) {
        binding.setViewModel(viewModel)
        binding.mainLayout.setOnClickListener { viewModel.navigateToMap() }
        // Applies the new view model to the views immediately rather than on the next frame.
        binding.executePendingBindings()
    }

    override fun showContent() {
        filterViewModel.resetFilter()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state before super saves, and onCreate reads that bundle in
        // place of the arguments.
        presenter.restoreState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Passes true only when this fragment is the top fragment of its parent manager.
        presenter.setRefreshing(parentFragmentManager.getTopFragment() == this)
        binding.toursList.addOnScrollListener(actionListener)
        binding.toursList.addOnScrollListener(animationListener)

        observeFilters()
    }

    /**
     * When enabled, the sort view is hidden and the outdated view is shown. The scroll listener is
     * then registered so the first scroll undoes this; false reverses every step.
     */
    override fun setFiltersEnabled(enabled: Boolean) {
        setFiltersVisible(visible = !enabled)
        if (binding.outdatedView.visibility != enabled.toVisibility()) {
            binding.rootLayout.animateVisibility(target = binding.outdatedView, visible = enabled)
        }
        if (enabled) {
            binding.toursList.addOnScrollListener(scrollListener)
        } else {
            binding.toursList.removeOnScrollListener(scrollListener)
        }
    }

    override fun applyFilter(filter: TorlaVelDto) {
        filterViewModel.filter = filter
    }

    override fun onComplete() {
        // The action callback's completion closes the filters through the presenter.
        presenter.closeFilters()
    }

    companion object {

        /**
         * Threshold handed to the endless scroll listener.
         */
        private const val ACTION_THRESHOLD = 5

        /**
         * Writes the three keys that onCreate reads back; the filter defaults to null and the sort
         * type defaults to RELEVANCE.
         */
        fun newInstance(
            tourRequest: TourRequestPlainObject,
            filter: TorlaVelDto? = null,
            sortType: MelroNixSortType = MelroNixSortType.RELEVANCE,
        ): MelroNixFragment {
            return MelroNixFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("TOUR_REQUEST", tourRequest)
                    putSerializable("TOUR_FEED_FILTER", filter)
                    putSerializable("TOUR_FEED_SORT_TYPE", sortType)
                }
            }
        }

    }
}
