/*
 * Shows the "explore another" screen as a Compose view and forwards its navigation effects to the
 * explore view model obtained through parentViewModels. When the screen's own view model emits
 * NavigateToSection, the explore view model gets SectionOpened with the same type and link, and
 * then the screen's view model is sent Back. Effects are collected in the view lifecycle scope
 * once the view is created.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore_another

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.parentViewModels
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherState
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreAction
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreViewModel
import level.travel.presentation.util.theme.LevelTravelTheme

class ExploreAnotherFragment : ViewModelLayoutFragment() {

    companion object {
        fun newInstance(state: ExploreAnotherState): ExploreAnotherFragment {
            return ExploreAnotherFragment().apply {
                // bundleOf accepts the state only if ExploreAnotherState is a type a Bundle can
                // hold. It is stored under the "STATE" key, so any reader must use that exact key.
                arguments = bundleOf("STATE" to state)
            }
        }
    }

    private val anotherViewModel: ExploreAnotherViewModel by viewModels()

    private val exploreViewModel: ExploreViewModel by parentViewModels()

    private fun compose(): ComposeView =
        ComposeView(requireContext()).apply {
            // A clickable view consumes touches, so taps on empty areas do not fall through to
            // views beneath this screen.
            isClickable = true
            isFocusableInTouchMode = true
            setContent {
                LevelTravelTheme {
                    ExploreAnotherCountriesScreen(anotherViewModel)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = compose()

    /**
     * Any effect other than NavigateToSection is dropped without action.
     */
    private fun observeEffects(scope: CoroutineScope) {
        anotherViewModel
            .effectFlow
            .onEach { action ->
                when (action) {
                    is ExploreAnotherEffect.NavigateToSection -> {
                        exploreViewModel.setEvent(
                            ExploreAction.SectionOpened(
                                action.type, action.link
                            )
                        )
                        // Runs after the section is opened on the explore view model, so the
                        // target section is requested before this screen goes back.
                        anotherViewModel.setEvent(ExploreAnotherEvent.Back)
                    }

                    else -> {/* ignore */
                    }
                }
            }
            .launchIn(scope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collector is tied to the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observeEffects(this)
        }
    }
}
