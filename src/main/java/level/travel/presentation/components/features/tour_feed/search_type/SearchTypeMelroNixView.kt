/*
 * Wraps the Compose layout in a classic Android view so it can be inflated from XML or built in
 * code. Nothing is drawn until a view model is assigned.
 */
package level.travel.presentation.components.features.tour_feed.search_type

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.TourOtherPricesViewModel
import level.travel.presentation.util.theme.LevelTravelTheme

class SearchTypeMelroNixView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attributeSet, defStyleAttr) {

    /**
     * Backed by Compose state, so assigning a model after inflation recomposes Content with that
     * model's values.
     */
    var viewModel: TourOtherPricesViewModel? by mutableStateOf(null)

    @Composable
    override fun Content() {
        LevelTravelTheme {
            // With no model yet, the theme block returns early and the view stays empty.
            val viewModel = viewModel ?: return@LevelTravelTheme
            // The model's price state object is passed as is, so taps in the layout change the
            // view model's own state.
            SearchTypeMelroNixLayout(
                searchType = viewModel.searchType,
                onChangeSearchType = viewModel.onChangeSearchType,
                otherPricesState = viewModel.otherPricesState,
                onChangeSelectedPriceComponent = viewModel.onChangeSelectedPriceComponent
            )
        }
    }
}
