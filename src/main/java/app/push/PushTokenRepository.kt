/*
 * Stores the push token in CacheService under one fixed key.
 */
package app.push

import level.travel.business_logic.service.CacheService

class PushTokenRepository(
    private val cacheService: CacheService
) : PushTokenSource {
    companion object {
        /**
         * Shared by get and set, so both address the same cache entry.
         */
        private const val KEY = "FCM_PUSH_TOKEN"
    }

    override fun getPushToken(): String? = cacheService.getString(KEY, null)

    override fun setPushToken(token: String) = cacheService.put(KEY, token)
}
