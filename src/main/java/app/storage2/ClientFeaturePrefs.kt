/*
 * Stores the whole client feature list as one Gson JSON string under a single preferences key.
 * Each save replaces the previous list. A load reads the string back and rebuilds the typed list.
 * If nothing was ever saved, the load returns null, not an empty list.
 */
package app.storage2

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import level.travel.JsonConverter
import level.travel.model.plain_object.ClientFeature
import level.travel.presentation.util.extensions.getAppSharedPreferences
import level.travel.presentation.util.extensions.putPreference
import java.util.ArrayList

class ClientFeaturePrefs(context: Context, gsonProvider: JsonConverter) : ClientFeatureRepository {
    private val prefs: SharedPreferences = context.getAppSharedPreferences()
    private val gson: Gson = gsonProvider.gson

    override fun saveClientFeatures(features: List<ClientFeature>) {
        prefs.putPreference(CLIENT_FEATURES_KEY, gson.toJson(features))
    }

    /**
     * The parameterized ArrayList<ClientFeature> type keeps the element type under erasure, so
     * Gson builds ClientFeature objects instead of generic maps. Malformed JSON makes fromJson
     * throw.
     */
    override fun loadClientFeatures(): List<ClientFeature>? {
        val json = prefs.getString(CLIENT_FEATURES_KEY, null) ?: return null
        return gson.fromJson<Any>(
            json,
            TypeToken.getParameterized(ArrayList::class.java, ClientFeature::class.java).type,
        ) as List<ClientFeature>
    }

    companion object {
        private const val CLIENT_FEATURES_KEY = "CLIENT_FEATURES"
    }
}
