package level.travel.presentation.user_story.tour_feed.modules.gallery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A gallery photo by its full URL. */
@Parcelize
data class Image(val url: String) : Media(), Parcelable
