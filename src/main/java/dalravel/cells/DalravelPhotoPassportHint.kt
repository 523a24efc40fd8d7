/*
 * List cell for one passport photo hint: on every bind it pushes the stored hint index into the
 * layout's integer binding, and its layout id serves as view type.
 */
package dalravel.cells

import app.binding.IntegerValueBinding

import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder

import level.travel.R

internal class DalravelPhotoPassportHint(private val hintIndex: Int) : AbstractBindableItem<IntegerValueBinding>() {

    override fun bindItem(viewHolder: BindingViewHolder<out IntegerValueBinding>, position: Int) {
        viewHolder.binding.setValue(hintIndex)
    }

    override fun getViewType(): Int {
        return R.layout.cell_dalravel_photo_passport_hint
    }

    override fun getItemSpanSize(position: Int): Int {
        return position
    }
}
