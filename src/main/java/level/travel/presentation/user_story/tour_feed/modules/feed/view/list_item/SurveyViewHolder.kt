/*
 * Holds the survey button, looked up once when the holder is created so that binds reuse it.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item

import android.view.View
import android.widget.Button
import level.travel.R
import app.ui.list.ViewHolderBase

internal class SurveyViewHolder(itemView: View) : ViewHolderBase(itemView) {
    val button: Button = itemView.findViewById(R.id.button)
}
