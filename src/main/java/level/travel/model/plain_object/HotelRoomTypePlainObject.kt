package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Данные о типе номера.
 *
 * @property id уникальный идентификатор типа номера
 * @property nameEn наименование на английском
 * @property nameRu наименование на русском
 * @property dateCreate дата создания записи
 * @property dateUpdate дата обновления записи
 */
class HotelRoomTypePlainObject(
    @SerializedName("id")
    val id: String,

    @SerializedName("name_en")
    val nameEn: String?,

    @SerializedName("name_ru")
    val nameRu: String,

    @SerializedName("created_at")
    val dateCreate: Date?,

    @SerializedName("updated_at")
    val dateUpdate: Date?
)
