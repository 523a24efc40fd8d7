/*
 * Gson adapter for notification action buttons. It accepts either a real JSON array or a string
 * whose text is a JSON array, and each entry is turned into an ActionButtonPayload.
 */
package level.travel

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.lang.reflect.Type
import level.travel.fcm.ActionButtonPayload
import level.travel.fcm.ListMindBoxNotificationActionData

class ListMindBoxNotificationActionDataDeserializer :
    JsonDeserializer<ListMindBoxNotificationActionData> {

    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): ListMindBoxNotificationActionData {
        // Without an element or a context nothing can be delegated, so an empty list is returned.
        if (element == null || context == null) {
            return ListMindBoxNotificationActionData()
        }
        val list = when {
            // A string primitive is parsed a second time. For example, the string "[{...}]"
            // becomes a one-element array, while a string that is not a JSON array throws from
            // asJsonArray. JSON objects fall through to an empty list.
            element.isJsonPrimitive -> JsonParser().parse(element.asString).asJsonArray
            element.isJsonArray -> element.asJsonArray
            else -> JsonArray()
        }
        val result = ListMindBoxNotificationActionData()
        list.forEach {
            // Each entry goes through the context, so any adapter registered for
            // ActionButtonPayload is applied.
            result.add(context.deserialize<ActionButtonPayload>(it, ActionButtonPayload::class.java))
        }
        return result
    }
}
