/*
 * Gson adapter that turns a JSON object keyed by numeric id strings into a list of map points. For
 * example, {"17":{"long":37.6,"lat":55.7}} becomes HotelMapDataPlainObject(17, 37.6, 55.7), with
 * longitude passed before latitude.
 */
package level.travel

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import level.travel.model.plain_object.HotelMapDataPlainObject
import level.travel.model.plain_object.ListHotelMapDataPlainObject

class ListHotelMapDataPlainObjectDeserializer : JsonDeserializer<ListHotelMapDataPlainObject> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): ListHotelMapDataPlainObject {
        // A null or non-object element gives an empty list instead of an error.
        if (element == null || !element.isJsonObject) {
            return ListHotelMapDataPlainObject()
        }
        val items = element.asJsonObject
        val keys = items.keySet()
        val list = ListHotelMapDataPlainObject()
        for (key in keys) {
            val item = items[key].asJsonObject
            // A non-numeric key makes toInt throw, and a missing "long" or "lat" makes the
            // accessor fail. Either case aborts the whole list.
            list.add(HotelMapDataPlainObject(key.toInt(), item["long"].asDouble, item["lat"].asDouble))
        }
        return list
    }

}
