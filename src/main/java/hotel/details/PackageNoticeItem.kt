/*
 * Shows a package notice in a RichTextView and forwards clicked links to onClickLink.
 */
package hotel.details

import app.binding.NoteSimpleBinding2
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.custom_views.RichTextView

internal class PackageNoticeItem(
    private val notice: String,
    private val onClickLink: (String) -> Unit
) : AbstractBindableItem<NoteSimpleBinding2>() {

    /**
     * The listener is built once per item and reused on every bind.
     */
    private val linkListener = object : RichTextView.OnLinkClickListener {
        override fun onLinkClicked(link: String) {
            onClickLink(link)
        }
    }

    override fun getViewType() = R.layout.item_hotel_package_notice

    override fun bindItem(viewHolder: BindingViewHolder<out NoteSimpleBinding2>, position: Int) {
        viewHolder.binding.noteView.apply {
            text = notice
            // Inside apply, this name resolves to the view's listener property, not to the item's
            // constructor lambda.
            onClickLink = linkListener
        }
    }
}
