/*
 * Hosts a Compose screen inside a data-bound coordinator layout and draws it from the state of a
 * fragment-scoped view model. Only the Save state draws anything, an app bar above a web view; any
 * other state leaves the frame empty. Back taps and followed links reach the view model as
 * navigation events. newInstance stores the page address in the arguments under URL.
 */
package level.travel.presentation.user_story.price_alert.modules.frame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.CoordinatorBindingBase
import level.travel.R
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.components.features.price_alert.PriceAlertAppBar
import level.travel.presentation.components.features.price_alert.PriceAlertWebView
import level.travel.presentation.util.extensions.handleBackNavigation
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Shows the price alert subscription page under a back bar. Links the page follows open through the
 * router in the layout's fragment placeholder.
 */
class PriceAlertFrameFragment : ViewModelLayoutFragment(), BackPressHandler {

    /**
     * viewModels() ties this model to the fragment, so it is kept across configuration changes.
     */
    private val viewModel: PriceAlertFrameViewModel by viewModels()

    /** Back first closes a link the page followed (it stands in this frame's back stack). */
    override fun onBackPressed(): Boolean = handleBackNavigation()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<CoordinatorBindingBase>(inflater, R.layout.fragment_price_alert, container, false)
        // The Compose view becomes a child of the coordinator layout; the data-bound root is still
        // what the fragment returns.
        binding.mCoordinatorLayout.addView(createComposeView())
        return binding.root
    }

    private fun createComposeView() = ComposeView(requireContext()).apply {
        // Being clickable, the view takes touches on itself, so they do not reach views beneath it
        // in the coordinator layout.
        isClickable = true
        setContent {
            LevelTravelTheme {
                // Reading the collected value here makes the content recompose on each new uiState
                // emission.
                val state = viewModel.uiState.collectAsState().value
                if (state is PriceAlertAction.Save) {
                    Column {
                        // Only the title and departure date come from the state; nights and
                        // tourists are passed as null.
                        PriceAlertAppBar(
                            to = state.title,
                            startDate = state.departureDate,
                            nights = null,
                            tourists = null,
                            onClickBack = { viewModel.setEvent(NavigationEffect.Back) }
                        )
                        PriceAlertWebView(
                            url = state.url,
                            onClickLink = { link -> viewModel.setEvent(NavigationEffect.OpenUrl(link)) }
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Argument key for the page address.
         */
        const val URL = "URL"

        fun newInstance(url: String) = PriceAlertFrameFragment().apply {
            arguments = bundleOf(URL to url)
        }
    }
}
