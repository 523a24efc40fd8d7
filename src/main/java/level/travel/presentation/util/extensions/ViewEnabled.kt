package level.travel.presentation.util.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** Enables or disables the view and every view inside it. */
fun View.setViewEnabled(enabled: Boolean) {
    isEnabled = enabled
    (this as? ViewGroup)?.children?.forEach { it.setViewEnabled(enabled) }
}
