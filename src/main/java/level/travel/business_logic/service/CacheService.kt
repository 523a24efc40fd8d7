/*
 * Key-value store with typed reads that fall back to a default, and one untyped write.
 */
package level.travel.business_logic.service

interface CacheService {
    fun getString(key: String, defValue: String?): String?
    fun getInt(key: String, defValue: Int): Int
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun getLong(key: String, defValue: Long): Long
    fun put(key: String, value: Any?)
}
