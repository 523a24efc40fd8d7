/*
 * Base for bottom-sheet popups whose body is written in Compose. A subclass supplies only
 * PopupContent. The base wraps that content in the app theme, a container and a divider, applies
 * the bottom-sheet dialog style, and expands the sheet fully each time the dialog is shown.
 */
package level.travel.presentation.user_story.popup

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import level.travel.R
import level.travel.presentation.ViewModelActivity
import level.travel.presentation.components.features.popup.PopupDivider
import level.travel.presentation.util.theme.LevelTravelTheme

abstract class BasePopupFragment : ViewModelActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView? {
        return ComposeView(inflater.context).apply {
            // A clickable view consumes taps on the sheet's empty areas instead of letting them
            // fall through.
            isClickable = true
            isFocusableInTouchMode = true

            setContent {
                LevelTravelTheme {
                    PopupContainer {
                        Column {
                            PopupDivider()
                            PopupContent()
                        }
                    }
                }
            }
        }.also {
            // Registered here so the sheet expands on every show; if dialog is null, no listener
            // is set and the sheet keeps its default state.
            dialog?.setOnShowListener { di ->
                expandBottomSheet(di)
            }
        }
    }

    @Composable
    abstract fun PopupContent()

    /**
     * The cast assumes a BottomSheetDialog; any other dialog type throws ClassCastException.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val behavior = BottomSheetBehavior.from<View>(
            (di as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
        )

        // Opening fully expanded skips the partial peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @Composable
    protected open fun PopupContainer(content: @Composable () -> Unit) {
        Surface(
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            color = Color.White,
            elevation = 8.dp,
        ) {
            content()
        }
    }
}
