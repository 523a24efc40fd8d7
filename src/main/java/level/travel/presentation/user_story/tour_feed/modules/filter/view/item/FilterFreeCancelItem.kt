/*
 * Shows a two-button radio choice between all offers and free-cancellation offers only, and
 * reports the choice as a Boolean. bindItem writes the label with an icon in place of a
 * placeholder. It then builds a RadioController over the two buttons and their texts and selects
 * the button that matches instantSelected. The controller stays in radioController until unbind
 * releases it.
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
import level.travel.model.enums.SearchType
import level.travel.presentation.components.RadioController

class FilterFreeCancelItem(
    private val instantSelected: Boolean,
    private val searchType: SearchType,
    private val onInstantConfirmSelected: (Boolean) -> Unit
) : AbstractBindableItem<RadioOptionsBinding>() {

    /**
     * Set in bindItem and null between unbind and the next bind.
     */
    private var radioController: RadioController? = null

    // region Android

    override fun getItemSpanSize(spanCount: Int): Int = spanCount

    override fun getViewType(): Int = R.layout.item_tour_feed_filter_instant_confirm

    override fun bindItem(viewHolder: BindingViewHolder<out RadioOptionsBinding>, position: Int) {
        // The instant-confirm item has this view type too, so the holder may be one it made: the text is set on every bind.
        appendCancellationIcon(viewHolder.binding.textInstant)
        radioController = RadioController(
            mapOf(
                viewHolder.binding.radioButtonAll to arrayOf(viewHolder.binding.textAll),
                viewHolder.binding.radioButtonInstant to arrayOf(viewHolder.binding.textInstant)
            ),
            {
                // True only when the instant button's id is chosen, and false for any other id.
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
        radioController?.release()
        radioController = null
        super.unbind(viewHolder)
    }

    // endregion Android

    // region Private

    private fun appendCancellationIcon(command: TextView) {
        val context = command.context
        // The when is used as a value, so it must cover every SearchType; each type picks its own
        // label string.
        val textId = when (searchType) {
            SearchType.PACKAGE -> R.string.tour_filter_only_free_cancel_text
            SearchType.HOTEL -> R.string.tour_filter_only_free_cancel_hotels_text
        }
        val text = context.getString(textId)
        val spannable = SpannableString(text)
        val imageSpan =
            ImageSpan(context, R.drawable.ic_easy_cancellation_gradient, ImageSpan.ALIGN_BOTTOM)
        // The label must contain %image%, or startsAt is -1 and setSpan throws. The span covers
        // the seven placeholder characters, e.g. indices 12 to 19 when the placeholder starts at
        // 12.
        val startsAt = text.lastIndexOf("%image%")
        spannable.setSpan(
            imageSpan,
            startsAt,
            startsAt + "%image%".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        command.text = spannable
    }

    // endregion Private

}
