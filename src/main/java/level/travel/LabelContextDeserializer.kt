/*
 * Gson adapter that maps integer codes 1, 2 and 3 to HOTEL, OFFER and TOUR.
 */
package level.travel

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import level.travel.model.enums.LabelHotelContext

class LabelContextDeserializer : JsonDeserializer<LabelHotelContext> {
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): LabelHotelContext? {
        element?.run {
            if (isJsonPrimitive) {
                // A numeric code outside 1–3 gives null rather than an error.
                return when (asInt) {
                    1 -> LabelHotelContext.HOTEL
                    2 -> LabelHotelContext.OFFER
                    3 -> LabelHotelContext.TOUR
                    else -> null
                }
            }
        }
        // Only a null or non-primitive element gets here, and it fails the parse; the sibling
        // label adapters return null in this case.
        throw IllegalArgumentException("Label layout must be int")
    }
}
