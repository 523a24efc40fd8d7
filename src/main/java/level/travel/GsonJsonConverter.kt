/*
 * Holds one Gson instance configured with custom type adapters and snake_case field names, and
 * runs every conversion through it. toJson serializes directly. toMap and toWildcardMap serialize
 * to a JSON string first and parse that back into a map, so the map shows the serialized form:
 * renamed keys, custom date output and nested objects as maps.
 */
package level.travel

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.Date
import level.travel.fcm.Channel
import level.travel.fcm.ListMindBoxNotificationActionData
import level.travel.model.enums.LabelFilterable
import level.travel.model.enums.LabelHotelContext
import level.travel.model.enums.LabelSearchContext
import level.travel.model.enums.LabelStyle
import level.travel.model.plain_object.ListHotelMapDataPlainObject
import level.travel.model.plain_object.MelroNixEnqueueOptions
import level.travel.model.plain_object.wishlist.FlexPlainObject
import level.travel.model.plain_object.wishlist.IsoDate
import level.travel.model.plain_object.wishlist.WishListOptionsPlainObject

class GsonJsonConverter : JsonConverter {
    /**
     * Untyped numbers come out as Long when integral and Double otherwise (3 gives 3L, 2.5 a
     * Double); field names map to snake_case, so firstVoucherPrice becomes first_voucher_price,
     * while the hand-written deserializers read their keys by literal name.
     */
    override val gson = GsonBuilder()
        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
        .registerTypeAdapterFactory(CommaListTypeAdapterFactory())

        .registerTypeAdapter(Date::class.java, DateTypeDeserializer())
        .registerTypeAdapter(Date::class.java, DateTypeSerializer())
        .registerTypeAdapter(Calendar::class.java, CalendarTypeDeserializer())
        .registerTypeAdapter(MelroNixEnqueueOptions::class.java, MelroNixEnqueueOptionsDeserializer())
        .registerTypeAdapter(FlexPlainObject::class.java, FlexPlainObjectDeserializer())
        .registerTypeAdapter(WishListOptionsPlainObject::class.java, WishListOptionsDeserializer())
        .registerTypeAdapter(IsoDate::class.java, IsoDateDeserializer())

        .registerTypeAdapter(ListHotelMapDataPlainObject::class.java, ListHotelMapDataPlainObjectDeserializer())
        .registerTypeAdapter(Channel::class.java, NotificationChannelDeserializer())
        .registerTypeAdapter(ListMindBoxNotificationActionData::class.java, ListMindBoxNotificationActionDataDeserializer())
        .registerTypeAdapter(LabelSearchContext::class.java, LabelLayoutDeserializer())
        .registerTypeAdapter(LabelStyle::class.java, LabelStyleDeserializer())
        .registerTypeAdapter(LabelHotelContext::class.java, LabelContextDeserializer())
        .registerTypeAdapter(LabelFilterable::class.java, LabelFilterableDeserializer())
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()

    /**
     * Subclassing TypeToken keeps the generic map type at runtime so fromJson knows the target.
     */
    class MapToken : TypeToken<Map<String, Any>>()
    class WildcardMapToken : TypeToken<Map<String, *>>()

    override fun toMap(obj: Any): Map<String, Any> {
        // Gson leaves out null properties by default, so they are absent from the returned map.
        val jsonElement = gson.toJson(obj)
        return gson.fromJson(jsonElement, MapToken().type)
    }

    override fun toWildcardMap(obj: Any): Map<String, Any> {
        val jsonElement = gson.toJson(obj)
        // Differs from toMap only in the declared value type of the token.
        return gson.fromJson(jsonElement, WildcardMapToken().type)
    }

    override fun toJson(obj: Any): String {
        return gson.toJson(obj)
    }
}
