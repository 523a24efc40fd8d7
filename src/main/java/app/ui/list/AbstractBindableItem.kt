package app.ui.list

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Item whose layout is a data-binding layout. The layout id is the view type; the holder carries
 * the binding the mapper builds for that layout.
 */
abstract class AbstractBindableItem<T : ViewDataBinding> : AbstractItem<BindingViewHolder<out T>>() {

    override fun createViewHolder(itemView: View): BindingViewHolder<T> =
        BindingViewHolder(DataBindingUtil.bind<T>(itemView)!!)

    /** Full width by default. */
    override fun getItemSpanSize(spanCount: Int): Int = spanCount
}

/** A bindable row that reports a value of type D when chosen. */
abstract class BindingItem<T : ViewDataBinding, D> : AbstractBindableItem<T>()

/**
 * A static layout with nothing to bind. Rows of one layout are told apart by the payload, which is
 * their stable id.
 */
open class AbstractLayoutItem(private val layoutRes: Int, private val payload: Any? = null) :
    AbstractItem<SimpleViewHolder>() {

    override fun getViewType(): Int = layoutRes

    override fun createViewHolder(v: View) = SimpleViewHolder(v)

    override fun bindItem(viewHolder: SimpleViewHolder, position: Int) = Unit

    override fun getItemSpanSize(position: Int): Int = position

    override fun getStableId(): Any = payload ?: super.getStableId()
}
