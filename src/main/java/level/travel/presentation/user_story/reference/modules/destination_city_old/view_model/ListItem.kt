/*
 * Base of the destination list entries: each subclass supplies its plain text, and applyHighlight
 * stores it either unchanged or with query matches in bold. Subclasses call applyHighlight(null)
 * in init, so buildText may use only constructor properties, because body properties are not yet
 * set then.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.view_model

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

sealed class ListItem {

    var text: CharSequence? = null
        private set

    protected abstract fun buildText(): CharSequence

    // Bolds every case-insensitive occurrence of the query in the item text
    private fun buildHighlighted(query: String): CharSequence {
        val text: CharSequence = buildText()
        val highlightedText: SpannableString = SpannableString(text)
        var endIndex: Int = 0
        var startIndex: Int = if (query.isEmpty()) -1 else text.indexOf(query, 0, true)
        while (startIndex != -1) {
            endIndex = startIndex + query.length
            highlightedText.setSpan(
                    StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            // The search resumes after each match, so matches never overlap: "aa" in "aaaa" is
            // bolded at 0 to 2 and 2 to 4.
            startIndex = text.indexOf(query, endIndex, true)
        }
        return highlightedText
    }

    fun applyHighlight(query: String?) {
        text = query?.let { buildHighlighted(it) } ?: buildText()
    }
}
