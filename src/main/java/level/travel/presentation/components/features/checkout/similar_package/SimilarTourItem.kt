/*
 * Wraps one SimilarViewModel as a CardItems list item and sets it on the item layout's binding
 * when bound.
 */
package level.travel.presentation.components.features.checkout.similar_package

import app.binding.SimilarPackageBindingBase
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder

import level.travel.R

internal class SimilarTourItem(
    private val viewModel: SimilarViewModel
) : AbstractBindableItem<SimilarPackageBindingBase>() {

    /**
     * The layout resource id serves as the view type, so all these items share one view type.
     */
    override fun getViewType(): Int = R.layout.item_similar_package_result_multi_position

    override fun getItemSpanSize(position: Int): Int = position

    override fun bindItem(viewHolder: BindingViewHolder<out SimilarPackageBindingBase>, position: Int) {
        viewHolder.binding.setViewModel(viewModel)
    }
}
