/*
 * List cell with two tappable views. Each view passes a fixed PDF address to the optional link
 * callback. When the callback is null, the taps do nothing.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item

import android.view.View
import app.binding.ImageTextItemBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R

class DalravelLinksItem(private val onLinkClick: ((String) -> Unit)?) :
    AbstractBindableItem<ImageTextItemBinding>() {

    override fun bindItem(viewHolder: BindingViewHolder<out ImageTextItemBinding>, position: Int) {
        viewHolder.binding.apply {
            // leftIcon is wired to the rules document and imageOne to the contract document.
            leftIcon.setOnClickListener(this@DalravelLinksItem::onRulesClicked)
            imageOne.setOnClickListener(this@DalravelLinksItem::onContractClicked)
        }
    }

    override fun getViewType(): Int = R.layout.item_dalravel_links

    private fun onRulesClicked(view: View) {
        onLinkClick?.invoke("https://dalravel.ru/rules_102016.pdf")
    }

    private fun onContractClicked(view: View) {
        onLinkClick?.invoke("https://dalravel.ru/contract_102016.pdf")
    }

}
