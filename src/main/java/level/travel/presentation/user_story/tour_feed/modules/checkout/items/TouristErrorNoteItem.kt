/*
 * Checkout note row that shows a fixed text on a colour taken from ResourceProvider, and passes
 * each link tapped in it to the caller's callback.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import app.binding.NoteBindingBase
import level.travel.R
import level.travel.presentation.ResourceProvider
import level.travel.presentation.custom_views.RichTextView

class TouristErrorNoteItem(
    private val resources: ResourceProvider,
    private val text: String,
    private val onClickLink: (String) -> Unit
) : AbstractBindableItem<NoteBindingBase>() {
    override fun getViewType() = R.layout.item_checkout_tourist_error_note

    /**
     * Built once per item and reused on every bind; it only forwards the link string to
     * onClickLink.
     */
    private val mLinkListener = object : RichTextView.OnLinkClickListener {
        override fun onLinkClicked(link: String) {
            onClickLink(link)
        }
    }

    override fun getItemSpanSize(position: Int) = position

    override fun bindItem(viewHolder: BindingViewHolder<out NoteBindingBase>, position: Int) {
        viewHolder.binding.mNoteView.apply {
            // Inside apply the note view's own text, color and onClickLink win name lookup, so the
            // item's values need the qualifier or they would be assigned to themselves.
            text = this@TouristErrorNoteItem.text
            color = this@TouristErrorNoteItem.resources.getColor(R.color.field_tourist_error_bg)
            onClickLink = mLinkListener
        }
    }
}
