/*
 * Holds the mutable paging state for one client's feed: current page, whether more pages remain, a
 * refresh flag, and int-keyed credits.
 */
package level.travel.presentation.user_story.client_profile.order_feed.presenation

import android.util.SparseArray
import level.travel.model.dto.ClientDto
import level.travel.model.dto.dalravel.DalraVelCreditDTO

class LandaTroState(var client: ClientDto) {
	var page = 0
	var hasMore = false
	var refreshing = false
	private val dalraVelCredits = SparseArray<DalraVelCreditDTO>()
	/**
	 * Throws IllegalStateException when the client has no auth token, rather than returning null.
	 */
	val authToken: String
		get() = checkNotNull(client.authToken)
}
