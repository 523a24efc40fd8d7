/*
 * Ties a bottom sheet's states to a BaseTooltipViewModel in both directions. Sheet callbacks write
 * hideVisibility into the view model, and the view model gets references to show and hide so it
 * can move the sheet. configure must run before the view model calls onShow or onHide.
 */
package level.travel.presentation.components.features.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import level.travel.presentation.components.behavior.AutoCloseBottomSheetBehavior
import level.travel.presentation.components.features.tooltip.view_model.BaseTooltipViewModel

class TooltipBottomSheetBehavior<V : View>(
    context: Context,
    attrs: AttributeSet,
) : AutoCloseBottomSheetBehavior<V>(context, attrs) {

    fun configure(
        viewModel: BaseTooltipViewModel<*>,
        view: View?,
        initialState: Int = STATE_HIDDEN
    ) {
        fadeView = view
        // Defaults to hidden, so the sheet starts out of view until show is called.
        state = initialState
        // hideVisibility is true only while the sheet is expanded. Hiding or starting a drag sets
        // it back to false.
        onHidden = {
            viewModel.hideVisibility = false
        }
        onExpanded = {
            viewModel.hideVisibility = true
        }
        onDragging = {
            viewModel.hideVisibility = false
        }
        viewModel.onShow = ::show
        viewModel.onHide = ::hide
    }

    /**
     * Returns true only when it moved a collapsed sheet to hidden. An expanded or already hidden
     * sheet is left as it is, and the method returns false.
     */
    fun hideIfCollapsed(): Boolean {
        return if (state == STATE_COLLAPSED) {
            state = STATE_HIDDEN
            true
        } else {
            false
        }
    }

    fun show() {
        // Opens to the collapsed state, not the expanded one, so hideVisibility stays false until
        // the sheet is expanded.
        state = STATE_COLLAPSED
    }

    override fun hide() {
        state = STATE_HIDDEN
    }
}
