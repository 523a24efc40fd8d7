/*
 * Hosts the explore feed as a Compose screen inside a data-binding layout and connects three
 * fragment-scoped view models. The explore view model drives the screen. Its one-shot effects go
 * to sharing, tooltips or the filter view model, and filter results come back to it as actions.
 * Once the view exists, the compact search view model is handed to it.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.MainLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelViewModel
import level.travel.presentation.util.LocalActivity
import level.travel.presentation.util.extensions.handleBackNavigation as handleBackPress
import level.travel.presentation.util.extensions.shareText
import level.travel.presentation.util.extensions.showTooltip

class ExploreFragment : ViewModelLayoutFragment(), BackPressHandler {

    private val compactSearchViewModel: SearchSubjectsViewModel by viewModels()
    private val filterViewModel: TorlaVelViewModel by viewModels()
    private val exploreViewModel: ExploreViewModel by viewModels()
    private lateinit var binding: MainLayoutBinding

    /**
     * The lambda yields true only when compact search was open, after dispatching Dismiss to close
     * it.
     */
    override fun onBackPressed(): Boolean {
        return handleBackPress {
            // Reads the current state snapshot, whose compactSearchIsOpen is itself a state
            // holder, so two value reads are needed.
            val isCompactSearchOpen = exploreViewModel.uiState.value.compactSearchIsOpen.value
            if (isCompactSearchOpen) {
                exploreViewModel.setEvent(ExploreAction.Dismiss)
            }
            isCompactSearchOpen
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with attachToParent false because onCreateView must return an
        // unattached root, which the fragment manager then attaches.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_explore, container, false)
        // The Compose content is added inside the coordinator rather than replacing the root.
        binding.mCoordinator.addView(
            createComposeView()
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the fragment's view is recreated, so the
        // same compact search view model is handed over again.
        exploreViewModel.setEvent(
            ExploreAction.CompactSearchOpened(compactSearchViewModel)
        )
        // Collection pauses below STARTED and is cancelled with the view lifecycle, so effects are
        // not handled while the view is stopped or gone.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observeEffects(this)
        }
        observeFilters()
    }

    private fun createComposeView(): ComposeView {
        return ComposeView(requireContext()).apply {
            // A clickable view consumes touches instead of letting them fall through to views
            // beneath it in the coordinator.
            isClickable = true
            isFocusableInTouchMode = true

            setContent {
                CompositionLocalProvider(
                    LocalActivity provides requireActivity(),
                ) {
                    ExploreFeedScreen(
                        viewModel = exploreViewModel,
                    )
                }
            }
        }
    }

    private fun observeEffects(scope: CoroutineScope) {
        exploreViewModel
            .effectFlow
            .onEach {
                when (it) {
                    is ExploreEvent.ShareLink -> shareText(it.link.toString())
                    is ExploreEvent.ShowTooltip -> activity?.showTooltip(it.type)
                    is ExploreEvent.FilterLoaded -> filterViewModel.submitFilter(it.filter, it.response)
                    is ExploreEvent.RecentFiltersLoaded -> it.recentFilters?.let { dto -> filterViewModel.emitRecentFilters(dto) }
                }
            }
            .launchIn(scope)
    }

    private fun observeFilters() {
        filterViewModel.apply {
            // Bound to the view lifecycle so the observer is removed with the view; null results
            // are skipped.
            results.observe(viewLifecycleOwner) {
                it?.let { exploreViewModel.setEvent(ExploreAction.ResultReceived(it)) }
            }
        }
    }

    companion object {
        fun newInstance(link: Uri): ExploreFragment = ExploreFragment().apply {
            // The link is stored under the "URL" key in arguments, which survive fragment
            // recreation.
            arguments = bundleOf("URL" to link)
        }
    }
}
