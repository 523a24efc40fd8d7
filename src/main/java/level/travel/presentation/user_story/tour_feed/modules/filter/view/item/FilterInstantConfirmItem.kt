/*
 * Shows a two-button radio choice between all offers and instantly confirmed offers only, and
 * reports the choice as a Boolean. bindItem writes the label with the instant-confirm icon over a
 * placeholder. It builds a RadioController over both buttons and their texts and selects the one
 * that matches instantSelected. unbind releases the controller and clears the reference before
 * calling the base unbind.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view.item

import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import app.binding.RadioOptionsBinding
import level.travel.R
import level.travel.presentation.components.RadioController

class FilterInstantConfirmItem(
    private val instantSelected: Boolean,
    private val onInstantConfirmSelected: (Boolean) -> Unit
) : AbstractBindableItem<RadioOptionsBinding>() {

    private var radioController: RadioController? = null

    // region Android

    override fun getItemSpanSize(spanCount: Int): Int = spanCount

    override fun getViewType(): Int = R.layout.item_tour_feed_filter_instant_confirm

    override fun bindItem(viewHolder: BindingViewHolder<out RadioOptionsBinding>, position: Int) {
        // The free-cancel item has this view type too, so the holder may be one it made: the text is set on every bind.
        appendInstantConfirmIcon(viewHolder.binding.textInstant)
        radioController = RadioController(
            mapOf(
                viewHolder.binding.radioButtonAll to arrayOf(viewHolder.binding.textAll),
                viewHolder.binding.radioButtonInstant to arrayOf(viewHolder.binding.textInstant)
            ),
            {
                // Maps the chosen button id to a Boolean that is true for the instant button only.
                onInstantConfirmSelected.invoke(it == R.id.radio_button_instant)
            }
        ).also {
            it.select(
                if (instantSelected) R.id.radio_button_instant
                else R.id.radio_button_all
            )
        }
    }

    override fun unbind(viewHolder: BindingViewHolder<out RadioOptionsBinding>) {
        // Release first, while the field still points at the controller made in bindItem.
        radioController?.release()
        radioController = null
        super.unbind(viewHolder)
    }

    // endregion Android

    // region Private

    private fun appendInstantConfirmIcon(command: TextView) {
        val context = command.context
        val text = context.getString(R.string.tour_filter_only_instant_confirm_text)
        val spannable = SpannableString(text)
        val imageSpan =
            ImageSpan(context, R.drawable.ic_instant_confirm_text, ImageSpan.ALIGN_BOTTOM)
        // The placeholder must be present, or lastIndexOf returns -1 and setSpan throws. If the
        // label has several placeholders, only the last one gets the icon.
        val startsAt = text.lastIndexOf("%image%")

        spannable.setSpan(imageSpan, startsAt, startsAt + "%image%".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        command.text = spannable
    }

    // endregion Private

}
