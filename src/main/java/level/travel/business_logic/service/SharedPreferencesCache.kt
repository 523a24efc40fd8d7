/*
 * Implements the cache on the app's shared preferences. Every read fetches the preferences from
 * the context again and returns the stored value or the given default. Every write hands an
 * untyped value to the putPreference extension.
 */
package level.travel.business_logic.service

import android.content.Context
import level.travel.presentation.util.extensions.getAppSharedPreferences
import level.travel.presentation.util.extensions.putPreference

class SharedPreferencesCache(private val context: Context) : CacheService {

    override fun getString(key: String, defValue: String?): String? =
        context.getAppSharedPreferences().getString(key, defValue)

    override fun getInt(key: String, defValue: Int): Int =
        context.getAppSharedPreferences().getInt(key, defValue)

    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        context.getAppSharedPreferences().getBoolean(key, defValue)

    override fun getLong(key: String, defValue: Long): Long =
        context.getAppSharedPreferences().getLong(key, defValue)

    /**
     * How each value type is stored is left to putPreference.
     */
    override fun put(key: String, value: Any?) =
        context.getAppSharedPreferences().putPreference(key, value)
}
