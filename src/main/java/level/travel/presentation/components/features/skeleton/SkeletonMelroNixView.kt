/*
 * Hosts SkeletonMelroNixList inside a View through AbstractComposeView, which composes Content
 * once the view is attached to a window; the list is drawn with its default arguments, unlike
 * SkeletonWishListView, which turns on showWishlist.
 */
package level.travel.presentation.components.features.skeleton

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.components.features.skeleton.items.SkeletonMelroNixList
import level.travel.presentation.util.theme.LevelTravelTheme

/** The results feed's loading placeholder (tour cells) for XML layouts. */
public class SkeletonMelroNixView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    @Composable
    override fun Content() {
        LevelTravelTheme {
            SkeletonMelroNixList()
        }
    }
}
