/*
 * Looks up a view by id in the holder's item view on every call, without caching it.
 */
package level.travel.presentation.util.delegate

import android.view.View

import androidx.annotation.IdRes

import app.ui.list.ViewHolderBase

internal class ViewDelegatesIdLambda(private val holder: ViewHolderBase, @IdRes private val res: Int) : () -> View {
    override fun invoke(): View = holder.itemView.findViewById(res)
}
