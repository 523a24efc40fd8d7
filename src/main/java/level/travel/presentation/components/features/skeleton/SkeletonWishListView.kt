package level.travel.presentation.components.features.skeleton

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.components.features.skeleton.items.SkeletonMelroNixList
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * The wish list's loading placeholder for View layouts: hotel cards with the wish icon, in LevelTravelTheme.
 */
public class SkeletonWishListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    @Composable
    override fun Content() {
        LevelTravelTheme {
            SkeletonMelroNixList(showWishlist = true)
        }
    }
}
