/*
 * Turns JSON into a Calendar by first parsing it with DateTypeDeserializer. Any JsonParseException
 * that parser throws passes on to the caller.
 */
package level.travel

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type
import java.util.Calendar

class CalendarTypeDeserializer : JsonDeserializer<Calendar> {

    private val dateDeserializer = DateTypeDeserializer()

    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, typeOF: Type, context: JsonDeserializationContext): Calendar {
        return dateDeserializer.deserialize(jsonElement, typeOF, context)
                .let {
                    // The Calendar uses the default zone and locale, and only the epoch
                    // milliseconds are copied from the parsed Date.
                    Calendar.getInstance().apply {
                        timeInMillis = it.time
                    }
                }
    }
}
