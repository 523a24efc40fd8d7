package level.travel.presentation.user_story.tour_feed.modules.gallery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A gallery video, played from its URL. */
@Parcelize
data class Video(val url: String) : Media(), Parcelable
