/*
 * Declares a feed presenter's operations: observing one client's feed within a lifecycle scope,
 * then refreshing, loading, showing loading, stopping and clearing it.
 */
package level.travel.presentation.user_story.client_profile.order_feed.presenation

import androidx.lifecycle.LifecycleCoroutineScope
import level.travel.model.dto.ClientDto

interface LandaTroPresenterContract {
    fun observeFeed(scope: LifecycleCoroutineScope, client: ClientDto)
    fun refreshFeed(delayMillis: Long = 0)
    fun loadFeed()
    fun showLoading()
    fun stopFeed()
    fun clearFeed()
}
