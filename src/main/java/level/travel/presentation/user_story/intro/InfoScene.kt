package level.travel.presentation.user_story.intro

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import level.travel.R

/**
 * Implementation of a [IntroScene] representing an introduction base entry.
 */
class InfoScene(
	parent: ViewGroup,
	@StringRes order: Int,
	@DrawableRes imageRes: Int,
	@StringRes titleRes: Int,
	@StringRes messageRes: Int
) : IntroScene(parent.context, parent, R.layout.fragment_intro_scene_info, order)
{
	/* === Encapsulated attributes ========================================= */

	/**
	 * Displays attached illustration.
	 */
	private val imageView = root.findViewById<ImageView>(R.id.image)
		.apply { setImageResource(imageRes) }

	/**
	 * Displays entry title.
	 */
	private val titleView = root.findViewById<TextView>(R.id.title)
		.apply { setText(titleRes) }

	/**
	 * Displays entry message.
	 */
	private val messageView = root.findViewById<TextView>(R.id.message)
		.apply { setText(messageRes) }

	/**
	 * The list of views that constitute this page.
	 */
	override val views: List<View>
		get() = listOf(imageView, titleView, messageView)
}
