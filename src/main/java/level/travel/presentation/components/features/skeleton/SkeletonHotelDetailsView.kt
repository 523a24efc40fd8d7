/*
 * Puts the SkeletonHotelDetails composable inside a classic View so View-based layouts can show
 * it; the JvmOverloads constructors match what XML inflation calls, and AbstractComposeView
 * composes Content once the view is attached.
 */
package level.travel.presentation.components.features.skeleton

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.util.theme.LevelTravelTheme

public class SkeletonHotelDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Themed here so the skeleton gets app colours when placed in XML.
     */
    @Composable
    override fun Content() {
        LevelTravelTheme {
            SkeletonHotelDetails()
        }
    }
}
