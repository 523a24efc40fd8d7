package level.travel.presentation.user_story.tour_feed.modules.filter

import android.os.Parcelable

/**
 * The CREATOR of a Parcelable class (also of @Parcelize classes, whose CREATOR Kotlin code cannot
 * name).
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <reified T : Parcelable> parcelCreator(): Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
