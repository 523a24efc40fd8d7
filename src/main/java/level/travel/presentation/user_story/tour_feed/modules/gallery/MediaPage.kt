/*
 * Closed base for a gallery page: one reusable View plus bind, which PagePool calls with null to
 * clear a page.
 */
package level.travel.presentation.user_story.tour_feed.modules.gallery

import android.view.View

internal sealed class MediaPage {

    abstract val view: View
    abstract fun bind(media: Media?)
}
