/*
 * Reads WishListOptionsPlainObject from flex_dates and from_price with the same fallbacks as
 * MelroNixEnqueueOptionsDeserializer: null flexible dates and a zero price when absent.
 */
package level.travel

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import level.travel.model.plain_object.wishlist.WishListOptionsPlainObject

class WishListOptionsDeserializer : JsonDeserializer<WishListOptionsPlainObject> {
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): WishListOptionsPlainObject {
        val flexDates: Int? = run {
            // JSON null, booleans and strings all yield null; only numbers are kept, cut to Int.
            val primitive = element?.asJsonObject?.get("flex_dates")?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
            when {
                primitive?.isNumber == true -> primitive.asNumber.toInt()
                else -> null
            }
        }
        val firstVoucherPrice: Int = run {
            val primitive = element?.asJsonObject?.get("from_price")?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
            when {
                // A price that is a boolean or a non-numeric string makes asInt throw, so the
                // whole parse fails.
                element != null && primitive != null -> primitive.asInt
                else -> 0
            }
        }
        // flexDates comes first here, the reverse of MelroNixEnqueueOptions.
        return WishListOptionsPlainObject(flexDates, firstVoucherPrice)
    }
}
