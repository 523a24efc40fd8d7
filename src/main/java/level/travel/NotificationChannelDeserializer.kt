/*
 * Turns a primitive id into a Channel through findById; objects and arrays give
 * Channel.getDefault().
 */
package level.travel

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import level.travel.fcm.Channel

class NotificationChannelDeserializer : JsonDeserializer<Channel> {
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?) = when {
        // Numbers are read as text too: 5 becomes "5" before the lookup.
        element != null && element.isJsonPrimitive -> Channel.findById(element.asString)
        else -> Channel.getDefault()
    }
}
