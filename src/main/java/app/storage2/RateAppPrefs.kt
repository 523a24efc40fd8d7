/*
 * Keeps the rate-app flow state in shared preferences. Three dates are stored as epoch
 * milliseconds, with 0 meaning unset. Two sets of hotel IDs are stored as comma-separated strings.
 * Each add reads the whole set, inserts the ID and writes the joined string back. A clear writes
 * null for the key.
 */
package app.storage2

import android.content.Context
import android.content.SharedPreferences
import level.travel.presentation.util.extensions.getAppSharedPreferences
import level.travel.presentation.util.extensions.putPreference
import java.util.Date

class RateAppPrefs(context: Context) : RateAppStateStore {
    private val prefs: SharedPreferences = context.getAppSharedPreferences()

    /**
     * The three date getters treat 0 or a negative value as null, and the setters write null as 0.
     */
    override fun getSuccessPaymentDate(): Date? {
        val millis = prefs.getLong(SUCCESS_PAYMENT_DATE_KEY, 0)
        return if (millis > 0L) Date(millis) else null
    }

    override fun setSuccessPaymentDate(date: Date?) {
        prefs.putPreference(SUCCESS_PAYMENT_DATE_KEY, date?.time ?: 0L)
    }

    override fun getFailActualizationDate(): Date? {
        val millis = prefs.getLong(FAIL_ACTUALIZATION_DATE_KEY, 0)
        return if (millis > 0L) Date(millis) else null
    }

    override fun setFailActualizationDate(date: Date?) {
        prefs.putPreference(FAIL_ACTUALIZATION_DATE_KEY, date?.time ?: 0L)
    }

    override fun getShowDate(): Date? {
        val millis = prefs.getLong(SHOW_DATE_KEY, 0)
        return if (millis > 0L) Date(millis) else null
    }

    override fun setShowDate(date: Date?) {
        prefs.putPreference(SHOW_DATE_KEY, date?.time ?: 0L)
    }

    /**
     * A missing key reads as "", which gives an empty set. For example, "12,7" gives {12, 7}. A
     * non-numeric piece throws NumberFormatException.
     */
    override fun getSharedHotels(): Set<Int> {
        val value = prefs.getString(SHARED_HOTELS_KEY, "")
        return if (value.isNullOrEmpty()) setOf() else value.split(",").map { it.toInt() }.toSet()
    }

    /**
     * Adding an ID that is already present leaves the set unchanged but still rewrites the string.
     * Set order is kept, so {12} plus 7 is saved as "12,7".
     */
    override fun addSharedHotel(hotelId: Int) {
        val hotels = getSharedHotels().toMutableSet()
        hotels.add(hotelId)
        prefs.putPreference(SHARED_HOTELS_KEY, hotels.joinToString(","))
    }

    /**
     * The getter treats a null or empty value as an empty set.
     */
    override fun clearSharedHotels() {
        prefs.putPreference(SHARED_HOTELS_KEY, null)
    }

    /**
     * This uses the same comma format and parsing as the shared hotels set.
     */
    override fun getFavoriteHotels(): Set<Int> {
        val value = prefs.getString(FAVORITE_HOTELS_KEY, "")
        return if (value.isNullOrEmpty()) setOf() else value.split(",").map { it.toInt() }.toSet()
    }

    /**
     * This follows the same read-insert-rewrite pattern as addSharedHotel.
     */
    override fun addFavoriteHotel(hotelId: Int) {
        val hotels = getFavoriteHotels().toMutableSet()
        hotels.add(hotelId)
        prefs.putPreference(FAVORITE_HOTELS_KEY, hotels.joinToString(","))
    }

    override fun clearFavoriteHotels() {
        prefs.putPreference(FAVORITE_HOTELS_KEY, null)
    }

    companion object {
        private const val SUCCESS_PAYMENT_DATE_KEY = "rate_app_success_payment_date"
        private const val FAIL_ACTUALIZATION_DATE_KEY = "rate_app_fail_actualization_date"
        private const val SHOW_DATE_KEY = "rate_app_show_date"
        private const val SHARED_HOTELS_KEY = "rate_app_shared_hotels"
        private const val FAVORITE_HOTELS_KEY = "rate_app_favorite_hotels"
    }
}
