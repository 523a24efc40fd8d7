/*
 * Turns an untyped map into an instance of a class chosen at run time by writing the map to JSON
 * with Gson and parsing that JSON back as the class.
 */
package level.travel.fcm

import com.google.gson.Gson

fun Gson.fromMap(map: Map<String, Any?>, type: Class<*>): Any? {
    return convert(map, type)
}

private fun <T> Gson.convert(map: Map<String, Any?>, type: Class<T>): T {
    val input = toJson(map)
    return fromJson(input, type)
}
