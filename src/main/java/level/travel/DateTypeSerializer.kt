/*
 * Writes a Date as a single JSON string primitive, formatted with DateFormats.dateFormat.
 */
package level.travel

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.util.Date

class DateTypeSerializer : JsonSerializer<Date> {
    override fun serialize(date: Date?, type: Type?, context: JsonSerializationContext?): JsonElement {
        val formatted = if (date != null) DateFormats.dateFormat.format(date) else null
        return JsonPrimitive(formatted)
    }
}
