/*
 * Saves the most recent TorlaVelDto filters as Gson JSON under one preferences key and reads them
 * back. Saving null writes null in place of JSON. A load returns null when no string is stored.
 */
package app.storage2

import android.content.Context
import android.content.SharedPreferences
import level.travel.GsonJsonConverter
import level.travel.model.dto.TorlaVelDto
import level.travel.presentation.util.extensions.getAppSharedPreferences
import level.travel.presentation.util.extensions.putPreference

class TorlaVelPrefs(context: Context) : TorlaVelRepository {
    private val prefs: SharedPreferences = context.getAppSharedPreferences()
    /**
     * Builds its own converter instead of taking one through the constructor.
     */
    private val gson = GsonJsonConverter().gson

    override fun loadFilters(): TorlaVelDto? {
        // If the stored JSON is malformed, fromJson throws rather than returning null.
        return prefs.getString(FILTERS_KEY, null)
            ?.let { json -> gson.fromJson(json, TorlaVelDto::class.java) }
    }

    override fun saveFilters(dto: TorlaVelDto?) {
        prefs.putPreference(FILTERS_KEY, dto?.let { gson.toJson(it) })
    }

    companion object {
        private const val FILTERS_KEY = "filters_recent"
    }
}
