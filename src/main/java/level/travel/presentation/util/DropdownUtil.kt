/*
 * Creates a list popup anchored to a view, half the screen wide.
 */
package level.travel.presentation.util

import android.view.View
import android.widget.ListPopupWindow

import level.travel.R

object DropdownUtil {

fun createDropdownWindow(anchorView: View, visibleRows: Int?): ListPopupWindow =
    ListPopupWindow(anchorView.context).apply {
        this.anchorView = anchorView
        width = anchorView.resources.displayMetrics.widthPixels / 2
        // A null row count keeps the default height; otherwise height is rows times the row
        // dimension.
        visibleRows?.also {
            height = anchorView.context.resources.getDimensionPixelSize(R.dimen.default_dropdown_height) * it
        }
    }
}
