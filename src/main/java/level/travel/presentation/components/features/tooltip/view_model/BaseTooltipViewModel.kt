package level.travel.presentation.components.features.tooltip.view_model

import androidx.databinding.BaseObservable
import level.travel.presentation.components.features.tooltip.TooltipState
import level.travel.presentation.util.delegate.observe

/**
 * T only fixes the state type that subclasses' bind takes. The base never reads it.
 */
abstract class BaseTooltipViewModel<T : TooltipState> : BaseObservable() {

    // the int array holds the data-binding field ids notified on change
    var hideVisibility: Boolean by observe(false, intArrayOf(111))

    /**
     * Reading onHide or onShow before assignment throws, so owners must set both before showing.
     */
    lateinit var onHide: () -> Unit

    lateinit var onShow: () -> Unit
}
