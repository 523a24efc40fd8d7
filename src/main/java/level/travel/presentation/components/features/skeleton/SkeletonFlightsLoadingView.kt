package level.travel.presentation.components.features.skeleton

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import java.util.Date
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * The flights placeholder shown while flights load, for the tour's start and end dates. The dates
 * are Compose state, so the binding's setters recompose it; nothing is drawn until both are set.
 */
class SkeletonFlightsLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var startDate by mutableStateOf<Date?>(null)
    var endDate by mutableStateOf<Date?>(null)

    @Composable
    override fun Content() {
        LevelTravelTheme {
            val start = startDate ?: return@LevelTravelTheme
            val end = endDate ?: return@LevelTravelTheme
            FlightsLoadingSkeleton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                startDate = start,
                endDate = end
            )
        }
    }
}
