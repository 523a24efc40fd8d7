package app.progress

import androidx.databinding.BaseObservable
import level.travel.presentation.util.delegate.observe

/**
 * Bindable holder for one flag; it starts false, so progress begins hidden.
 */
class ProgressObservable : BaseObservable() {
    // 193 is the binding id notified when the value changes
    var progressVisible: Boolean by observe(false, 193)
}
