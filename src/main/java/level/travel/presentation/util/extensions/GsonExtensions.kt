/*
 * Gson helpers: a parse that turns any failure into null, and a parse into a string-keyed map.
 */
package level.travel.presentation.util.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// Returns null when the JSON cannot be parsed.
fun <T> Gson.fromJsonOrNull(json: String, clazz: Class<T>): T? {
    return try {
        fromJson(json, clazz)
    } catch (e: Throwable) {
        null
    }
}

/**
 * Unlike fromJsonOrNull, this throws on bad JSON. rawType drops the type arguments, so Gson picks
 * the value types itself.
 */
fun Gson.parseJsonMap(json: String): Map<String, Any> = fromJson<Map<String, Any>>(
    json,
    TypeToken.getParameterized(Map::class.java, String::class.java, Any::class.java).rawType
)
