/*
 * Gson adapter that maps integer codes to LabelStyle: 1–5 select the colour styles, while 998 and
 * 999 select WORSE_OTHER and CHECKBOX.
 */
package level.travel

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import level.travel.model.enums.LabelStyle

class LabelStyleDeserializer : JsonDeserializer<LabelStyle> {
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): LabelStyle? {
        element?.run {
            if (isJsonPrimitive) {
                // The codes are not contiguous, so 6 through 997 and any other number give null.
                return when (asInt) {
                    1 -> LabelStyle.GOLD
                    2 -> LabelStyle.PURPLE
                    3 -> LabelStyle.RED
                    4 -> LabelStyle.WHITE
                    5 -> LabelStyle.GREY
                    998 -> LabelStyle.WORSE_OTHER
                    999 -> LabelStyle.CHECKBOX
                    else -> null
                }
            }
        }
        // A null or non-primitive element leaves the field null.
        return null
    }
}
