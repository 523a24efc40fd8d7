/*
 * Draws an offline notice in two sizes as composables and wraps each one in an AbstractComposeView
 * so view-based layouts can host it. Both sizes use the same sad-UFO drawable and title string,
 * and only the large one adds the message. Each view class applies LevelTravelTheme inside its own
 * Content.
 */
package level.travel.presentation.components.features.core.connection

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.core.images.ImageResource
import level.travel.presentation.util.theme.LevelTravelTheme

/** Full-width notice that the device is offline: picture, title and hint, centred. */
@Composable
fun NoConnectionLarge(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its size and padding apply outside the fixed 24dp/32dp
    // insets. spacedBy puts 12dp between the three children, but none before the first or after
    // the last.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // ImageResource's contentDescription defaults to null, so accessibility services treat the
        // picture as decorative.
        ImageResource(R.drawable.ic_sad_ufo, modifier = Modifier.size(96.dp))
        // Both texts are centred, so wrapped lines stay centred under the image.
        Text(stringResource(R.string.no_connection_title), style = LevelTravelTheme.typography.h2, textAlign = TextAlign.Center)
        Text(stringResource(R.string.no_connection_message), style = LevelTravelTheme.typography.body1, textAlign = TextAlign.Center)
    }
}

/** One-line offline notice for the top of a screen. */
@Composable
fun NoConnectionSmall(modifier: Modifier = Modifier) {
    // spacedBy gives exactly one 8dp gap, between the icon and the title.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The 24dp icon is centred vertically against the title line by the Row's alignment.
        ImageResource(R.drawable.ic_sad_ufo, modifier = Modifier.size(24.dp))
        // The small form shows only the title, not the message. Its style comes from MaterialTheme
        // rather than LevelTravelTheme's typography.
        Text(stringResource(R.string.no_connection_title), style = MaterialTheme.typography.body2)
    }
}

class NoConnectionLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * The theme is applied inside the view, so the composable gets LevelTravelTheme values
     * wherever the view is placed.
     */
    @Composable
    override fun Content() = LevelTravelTheme { NoConnectionLarge() }
}

class NoConnectionSmallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Same pattern as the large view, with the one-line notice.
     */
    @Composable
    override fun Content() = LevelTravelTheme { NoConnectionSmall() }
}
