/*
 * Wraps the composable alert in a classic Android View so that layouts and view code can show it.
 * The viewModel property is Compose state: assigning it recomposes Content. While it is null,
 * nothing is drawn.
 */
package level.travel.presentation.components.features.checkout.archived_package

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.OtherOffersItem
import level.travel.presentation.util.theme.LevelTravelTheme

class CheckoutPackageArchivedAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Set from view code. Because the property is backed by mutableStateOf, each new assignment
     * triggers recomposition of Content.
     */
    var viewModel: OtherOffersItem? by mutableStateOf(null)

    @Composable
    override fun Content() {
        LevelTravelTheme {
            // The local copy gives a stable non-null value for this pass. The early return leaves
            // an empty themed composition until a model is assigned.
            val viewModel = viewModel ?: return@LevelTravelTheme
            CheckoutPackageArchivedAlert(
                hotelName = viewModel.hotelName,
                onClickOtherOffers = viewModel.onClickOtherOffers,
            )
        }
    }
}
