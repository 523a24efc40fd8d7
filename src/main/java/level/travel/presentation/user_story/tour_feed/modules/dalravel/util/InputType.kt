/*
 * Maps a minimum length to Android text input flags: a value above 1 adds multi-line, and both
 * cases disable suggestions.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.util

import android.text.InputType

internal fun getInputType(minLength: Int): Int = when {
	minLength > 1 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or
			InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
	else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
}
