/*
 * Sealed, serializable base for screen states; each supplies a header string resource.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel

import androidx.annotation.StringRes
import java.io.Serializable

sealed class DalravelState(@StringRes val header: Int) : Serializable
