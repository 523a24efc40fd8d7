package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Данные об одном номере отеля.
 *
 * @property id уникальный идентификатор номера
 * @property nameRu наименование на русском
 * @property nameEn наименование на английском
 * @property hotelId уникальный идентификатор отеля
 * @property roomTypeId уникальный идентификатор типа номера
 * @property description описание номера
 * @property dateCreate дата создания записи
 * @property dateUpdate дата обновления записи
 * @property count количество имеющихся номеров такого типа
 * @property accommodation вместимость номера
 * @property view вид из окна
 * @property area площадь номера
 * @property mainImageId уникальный идентификатор главного изображения номера
 * @property mainImage главное изображение номера
 * @property images все изображения номера
 * @property facilities удобства в номере
 */
class HotelRoomPlainObject(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name_ru")
    val nameRu: String?,

    @SerializedName("name_en")
    val nameEn: String?,

    @SerializedName("hotel_id")
    val hotelId: Int,

    @SerializedName("room_type_id")
    val roomTypeId: Int,

    @SerializedName("description")
    val description: String?,

    @SerializedName("created_at")
    val dateCreate: Date,

    @SerializedName("updated_at")
    val dateUpdate: Date,

    @SerializedName("count")
    val count: Int?,

    @SerializedName("accommodation")
    val accommodation: String,

    @SerializedName("view")
    val view: String?,

    @SerializedName("area")
    val area: Int,

    @SerializedName("main_image_id")
    val mainImageId: Int?,

    @SerializedName("main_image")
    val mainImage: HotelRoomImagePlainObject?,

    @SerializedName("images")
    val images: List<HotelRoomImagePlainObject>?,

    @SerializedName("facilities")
    val facilities: List<HotelRoomFacilityPlainObject>?
)
