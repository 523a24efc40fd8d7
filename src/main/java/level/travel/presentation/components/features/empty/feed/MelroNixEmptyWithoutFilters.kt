package level.travel.presentation.components.features.empty.feed

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.util.theme.LevelTravelTheme

class MelroNixEmptyWithoutFilters @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

	/**
	 * Both are Compose state: content stays empty until state and callback are both set, and
	 * appears on whichever assignment comes last.
	 */
	var state: EmptyFeedState? by mutableStateOf(null)
	var callback: MelroNixEmptyCallbacks? by mutableStateOf(null)

	@Composable
	override fun Content() {
		LevelTravelTheme {
			val stateModel = state ?: return@LevelTravelTheme
			val callback = callback ?: return@LevelTravelTheme

			MelroNixEmptyWithoutFilters(stateModel, callback)
		}
	}
}
