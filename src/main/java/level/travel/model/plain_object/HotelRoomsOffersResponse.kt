package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.ISuccessResponse

/**
 * Ответ с данными по номерам и офферам.
 *
 * @property success запрос был успешен
 * @property error ошибка запроса
 * @property rooms данные по номерам и офферам
 * @property labels метки отеля
 */
class HotelRoomsOffersResponse(
    @SerializedName("success")
    override val success: Boolean,

    @SerializedName("error")
    override val error: String?,

    @SerializedName("result")
    val rooms: List<HotelRoomOffersPlainObject>?,

    @SerializedName("labels")
    val labels: List<HotelLabelPlainObject>?
): ISuccessResponse
