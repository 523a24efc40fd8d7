/*
 * Gives any data binding direct access to the Context of its root view.
 */
package level.travel.presentation.util.extensions

import android.content.Context
import androidx.databinding.ViewDataBinding

fun <T: ViewDataBinding> T.getContext(): Context {
    return root.context
}
