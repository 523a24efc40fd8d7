/*
 * Builds MelroNixEnqueueOptions by hand from the flex_dates and from_price keys, falling back when
 * a key is missing or not a primitive.
 */
package level.travel

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import level.travel.model.plain_object.MelroNixEnqueueOptions

class MelroNixEnqueueOptionsDeserializer : JsonDeserializer<MelroNixEnqueueOptions> {
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): MelroNixEnqueueOptions {
        val flexDates: Int? = run {
            val primitive = element?.asJsonObject?.get("flex_dates")?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
            when {
                // Only numeric primitives count; a string such as "3" or a missing key gives null,
                // and 2.7 truncates to 2.
                primitive?.isNumber == true -> primitive.asNumber.toInt()
                else -> null
            }
        }
        val firstVoucherPrice: Int = run {
            val primitive = element?.asJsonObject?.get("from_price")?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
            when {
                // Any primitive is read with asInt, so "500" gives 500 while a non-numeric string
                // throws; a missing key gives 0.
                element != null && primitive != null -> primitive.asInt
                else -> 0
            }
        }
        return MelroNixEnqueueOptions(
                firstVoucherPrice,
                flexDates
        )
    }
}
