/*
 * Shows the Compose tour card inside a classic View hierarchy. Callers set viewModel, and because
 * it is backed by Compose state, each assignment recomposes Content. Content crossfades between an
 * empty placeholder box while no view model is set and the TourCellItem card, which is built from
 * the view model's request, feed state and callbacks. The adjacent-tour and wish callbacks drop
 * their first argument before forwarding to the view model.
 */
package level.travel.presentation.components.features.tour_feed.items.tour

import android.content.Context
import android.util.AttributeSet
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import level.travel.presentation.components.features.core.layout.rememberViewInteropNestedScrollConnection
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixCellViewModel
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * View-обёртка для отображения TourCellItem в иерархии View
 */
internal class TourCellItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Holding the view model in mutable state lets a plain setter call from View code trigger
     * recomposition.
     */
    private val viewModelState = mutableStateOf<MelroNixCellViewModel?>(null)
    var viewModel: MelroNixCellViewModel?
        get() = viewModelState.value
        set(value) {
            viewModelState.value = value
        }

    @Composable
    override fun Content() {
        LevelTravelTheme {
            // The crossfade is keyed only on whether a view model is present, so replacing one
            // non-null view model with another does not animate and only recomposes the card.
            Crossfade(
                targetState = viewModel != null
            ) { hasViewModel ->
                if (!hasViewModel) {
                    // The fixed 500dp box gives the view a size before any view model is assigned.
                    Box(
                        modifier = Modifier
                            .size(500.dp)
                    )
                    return@Crossfade
                }

                // Reads the property again because when it is set back to null, the outgoing card
                // is still composed during the fade and then renders nothing.
                val viewModel = viewModel ?: return@Crossfade
                val creatorRequest = viewModel.tourRequest
                val item = viewModel.feedState

                val onClickItem = viewModel.onClickItem
                val onClickTooltip = viewModel.onClickTooltip
                val onLoadImages = viewModel.onLoadImages
                val onChangeImagePageIndicator = viewModel.onChangeImagePage

                val modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .nestedScroll(
                        connection = rememberViewInteropNestedScrollConnection()
                    )

                TourCellItem(
                    tourRequest = creatorRequest,
                    state = item,
                    onClick = onClickItem,
                    onClickTooltip = onClickTooltip,
                    onClickAdjacentTourItem = { _, tour ->
                        viewModel.onClickAdjacentTourItem(tour)
                    },
                    onChangeWish = { _, isWish ->
                        viewModel.onChangeWish(isWish)
                    },
                    onLoadImages = onLoadImages,
                    onChangeImagePage = onChangeImagePageIndicator,
                    modifier = modifier
                )
            }
        }
    }
}
