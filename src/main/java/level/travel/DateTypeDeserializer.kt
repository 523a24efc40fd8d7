package level.travel

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type
import java.text.ParseException
import java.util.Date

/**
 * Reads a date string with the first of DateFormats.formats that parses it, in their order.
 */
class DateTypeDeserializer : JsonDeserializer<Date> {

    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, typeOF: Type, context: JsonDeserializationContext): Date {
        val text = jsonElement.asString
        DateFormats.formats.filterNotNull().forEach { format ->
            try {
                return format.parse(text)!!
            } catch (e: ParseException) {
                // the next format is tried
            }
        }
        throw JsonParseException("Unparseable date: $text")
    }
}
