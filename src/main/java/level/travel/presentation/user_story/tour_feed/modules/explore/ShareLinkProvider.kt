/*
 * Holds a share URI and builds a new ShareLink event with it on every call.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import android.net.Uri

internal class ShareLinkProvider(
    private val shareUrl: Uri,
) : () -> ExploreEvent {
    override operator fun invoke(): ExploreEvent.ShareLink = ExploreEvent.ShareLink(shareUrl)
}
