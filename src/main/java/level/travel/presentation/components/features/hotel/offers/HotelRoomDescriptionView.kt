/*
 * Android view that hosts the Compose room details, so view-based screens can embed them. The host
 * assigns description and onClickGallery. Both are Compose state, so assigning either one redraws
 * the content. While description is null, only the theme is composed.
 */
package level.travel.presentation.components.features.hotel.offers

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.model.dto.RoomDescriptionDto
import level.travel.presentation.user_story.tour_feed.modules.gallery.Media
import level.travel.presentation.util.theme.LevelTravelTheme

class HotelRoomDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    var description: RoomDescriptionDto? by mutableStateOf(null)
    var onClickGallery: ((ArrayList<Media>?, Int?) -> Unit)? by mutableStateOf(null)

    @Composable
    override fun Content() {
        LevelTravelTheme {
            description?.let {
                // The wrapper lambda reads onClickGallery when tapped, not when composed. A
                // callback set later is still used, and a null one makes gallery taps do nothing.
                RoomDetails(
                    description = it,
                    onClickGallery = { images, position -> onClickGallery?.invoke(images, position) }
                )
            }
        }
    }
}
