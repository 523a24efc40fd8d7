/*
 * Contract for turning objects into JSON text or string-keyed maps; GsonJsonConverter implements
 * it.
 */
package level.travel

import com.google.gson.Gson

interface JsonConverter {
    val gson: Gson

    fun toMap(obj: Any): Map<String, Any>

    fun toWildcardMap(obj: Any): Map<String, Any>

    fun toJson(obj: Any): String
}
