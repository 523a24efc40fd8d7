/*
 * Reads a JSON number as a present id. Any other primitive gives a flag of false and a null id.
 */
package level.travel

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import level.travel.model.plain_object.wishlist.FlexPlainObject

class FlexPlainObjectDeserializer : JsonDeserializer<FlexPlainObject> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): FlexPlainObject {
        val number = json?.asJsonPrimitive?.let {
            if (it.isNumber) it.asNumber else null
        }
        // toInt truncates, so 2.7 becomes 2.
        val id = number?.toInt()
        return FlexPlainObject(id != null, id)
    }
}
