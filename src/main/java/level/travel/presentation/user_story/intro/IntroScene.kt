package level.travel.presentation.user_story.intro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Base class for a scene displayed in [IntroFragment].
 */
abstract class IntroScene(context: Context, parent: ViewGroup, @LayoutRes layoutResId: Int, val order: Int)
{
	/* === Encapsulated attributes ========================================= */

	/**
	 * The root [View] of this scene, inflated from the given layout.
	 */
	val root: View =
		LayoutInflater.from(context).inflate(layoutResId, parent, false)

	/**
	 * The views that constitute this scene.
	 */
	abstract val views: List<View>

	/* === Life cycle ====================================================== */

	/**
	 * Optional hook for subclasses; does nothing by default.
	 */
	open fun onBind() {}
}
