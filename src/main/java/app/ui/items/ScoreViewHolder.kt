/*
 * Caches the three score text views by id when the holder is created, so binding code sets their
 * text without repeated lookups. Each id must exist in the inflated layout, or the non-null
 * property fails.
 */
package app.ui.items

import android.view.View
import android.widget.TextView
import app.ui.list.ViewHolderBase
import level.travel.R

/**
 * Used to display score info:
 *  - label
 *  - description
 *  - score value
 */
class ScoreViewHolder(
    itemView: View
) : ViewHolderBase(itemView) {

    val scoreLabel: TextView = itemView.findViewById(R.id.score_label)

    val scoreDescription: TextView = itemView.findViewById(R.id.score_description)

    val scoreText: TextView = itemView.findViewById(R.id.score_text)
}
