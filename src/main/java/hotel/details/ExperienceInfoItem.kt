/*
 * Binds an experience's name and description to a RichTextBinding row. A check icon, enlarged to
 * one and a half times its intrinsic size, is appended after the name.
 */
package hotel.details

import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import app.binding.RichTextBinding
import app.span.appendImageSpan
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import app.ui.list.context
import level.travel.R

internal class ExperienceInfoItem(
    private val name: String,
    private val description: String
) : AbstractBindableItem<RichTextBinding>() {

    override fun getViewType() = R.layout.item_hotel_details_experience_info

    override fun bindItem(viewHolder: BindingViewHolder<out RichTextBinding>, position: Int) {
        // The !! throws if the drawable resource cannot be resolved.
        val checkImg = ContextCompat.getDrawable(
            viewHolder.context, R.drawable.ic_experience
        )!!

        // The bounds must be set before the drawable goes into a span. Sizes are truncated by
        // toInt, so a 15×15 icon becomes 22×22 (15 × 1.5 = 22.5).
        checkImg.setBounds(
            0,
            0,
            (checkImg.intrinsicWidth * 1.5).toInt(),
            (checkImg.intrinsicHeight * 1.5).toInt()
        )

        val nameAndCheckSpan = SpannableStringBuilder(name)
        nameAndCheckSpan.appendImageSpan(checkImg)

        viewHolder.binding.run {
            plainText.text = nameAndCheckSpan
            richText.text = description
        }
    }
}
