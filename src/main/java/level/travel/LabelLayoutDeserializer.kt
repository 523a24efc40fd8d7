/*
 * Gson adapter that maps integer codes 1 and 2 to the TOP and BOTTOM search contexts.
 */
package level.travel

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import level.travel.model.enums.LabelSearchContext

class LabelLayoutDeserializer : JsonDeserializer<LabelSearchContext> {
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): LabelSearchContext? {
        element?.run {
            if (isJsonPrimitive) {
                // Any other number, such as 3, gives null.
                return when (asInt) {
                    1 -> LabelSearchContext.TOP
                    2 -> LabelSearchContext.BOTTOM
                    else -> null
                }
            }
        }
        // A null element or a JSON object or array also gives null.
        return null
    }
}
