/*
 * Gson adapter that parses an ISO date-time string into an IsoDate wrapping a java.util.Date.
 */
package level.travel

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import dateformat.FormatFactoryJoda
import java.lang.reflect.Type
import level.travel.model.plain_object.wishlist.IsoDate

class IsoDateDeserializer : JsonDeserializer<IsoDate> {

    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): IsoDate? {
        return try {
            IsoDate(
                FormatFactoryJoda.iso.parseDateTime(element?.asString).toDate()
            )
        } catch (exception: Exception) {
            // Any failure, including a null or non-string element, yields a null field instead of
            // an exception.
            null
        }
    }
}
