package level.travel

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import level.travel.model.plain_object.wishlist.FlexPlainObject

class FlexPlainObjectDeserializer : JsonDeserializer<FlexPlainObject> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): FlexPlainObject {
        val f = json?.asJsonPrimitive?.let {
            if (it.isNumber) it.asNumber else null
        }
        val id = f?.toInt()
        return FlexPlainObject(id != null, id)
    }
}
