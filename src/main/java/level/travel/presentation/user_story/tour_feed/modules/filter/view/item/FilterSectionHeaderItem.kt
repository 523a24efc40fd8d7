package level.travel.presentation.user_story.tour_feed.modules.filter.view.item

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import app.span.withImage
import app.ui.list.AbstractItem
import app.ui.list.context
import app.viewholder.TitleCancelHolder
import level.travel.R
import level.travel.presentation.toVisibility

class FilterSectionHeaderItem(
    private val textRes: Int,
    private val bold: Boolean = false,
    private val iconRes: Int? = null,
    private val iconCentered: Boolean = true,
    private val onClick: (() -> Unit)? = null
) : AbstractItem<TitleCancelHolder>() {
    override fun bind(viewHolder: TitleCancelHolder, position: Int) {
        val context = viewHolder.context
        val builder = SpannableStringBuilder(context.getString(textRes))
        val icon = iconRes?.let { ContextCompat.getDrawable(context, it) }
        // The icon is added only when iconRes is given and the drawable loads. Otherwise the title
        // is plain text.
        if (icon != null) {
            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            // A space keeps the icon from touching the last character of the title.
            builder.append(" ")
            builder.withImage(icon, centered = iconCentered)
        }

        viewHolder.titleText.text = builder
        // The cancel button is shown only when bold is true. Its click does nothing if onClick is
        // null.
        viewHolder.cancelButton.visibility = bold.toVisibility()
        viewHolder.cancelButton.setOnClickListener { onClick?.invoke() }
    }

    override fun createViewHolder(itemView: View) = TitleCancelHolder(itemView)
    override fun getViewType(): Int = R.layout.item_tour_feed_filter_section_header
}
