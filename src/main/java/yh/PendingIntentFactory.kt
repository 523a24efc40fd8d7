package yh

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import level.travel.model.core.LinkAction

/**
 * The intent a notification or its button opens: the main screen with the link in "LINK_ACTION",
 * which the screen's onNewIntent hands to the link host.
 */
object PendingIntentFactory {
    fun create(context: Context, linkAction: LinkAction): PendingIntent {
        val intent = Intent().setClassName(context, "level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity")
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("LINK_ACTION", linkAction)
        // Extras do not tell pending intents apart, so each link and button gets its own request code.
        return PendingIntent.getActivity(
            context,
            linkAction.toString().hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
