/*
 * Gson adapter that maps integer codes 1, 2 and 3 to DETAILS_PAYMENT, DETAILS_TRAVEL and NO.
 */
package level.travel

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import level.travel.model.enums.LabelFilterable

class LabelFilterableDeserializer : JsonDeserializer<LabelFilterable> {
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): LabelFilterable? {
        element?.run {
            if (isJsonPrimitive) {
                // An unknown number such as 4 gives null; a non-numeric string primitive makes
                // asInt throw.
                return when (asInt) {
                    1 -> LabelFilterable.DETAILS_PAYMENT
                    2 -> LabelFilterable.DETAILS_TRAVEL
                    3 -> LabelFilterable.NO
                    else -> null
                }
            }
        }
        // A null or non-primitive element leaves the field null.
        return null
    }
}
