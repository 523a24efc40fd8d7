/*
 * Forwards PreferenceStore reads and writes to CacheService under unchanged keys.
 */
package app.gateway

import level.travel.business_logic.service.CacheService

class PreferenceStoreImpl(
    private val service: CacheService
) : PreferenceStore {
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        service.getBoolean(key, defaultValue)

    /**
     * Any value, null included, goes to put untouched.
     */
    override fun putValue(key: String, value: Any?) = service.put(key, value)
}
