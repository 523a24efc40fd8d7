/*
 * Looks up the bottom sheet behavior of a CardView and configures it with a tooltip view model and
 * a fade view.
 */
package level.travel.presentation.components.features.tooltip

import android.view.View
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import level.travel.presentation.components.features.tooltip.view_model.BaseTooltipViewModel

fun CardView.attachTooltipBehavior(
    viewModel: BaseTooltipViewModel<*>,
    view: View?
): TooltipBottomSheetBehavior<CardView> {
    // The card's layout params must declare a TooltipBottomSheetBehavior, or this lookup and cast
    // fail.
    return (BottomSheetBehavior.from(this) as TooltipBottomSheetBehavior<CardView>).apply {
        configure(viewModel, view)
    }
}
