package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Фильтр отеля по ltExtra.
 *
 * @property id идентификатор записи
 * @property selected выбрана ли запись
 * @property disabled неактивна ли запись по условиям
 * @property name наименование записи
 * @property minPrice цена минимального предложения
 * @property hotelCount количество отелей, подходящих под условия
 */
class LTExtraFilterPlainObject(
    @SerializedName("id")
    val id: Int,

    @SerializedName("selected")
    val selected: Boolean,

    @SerializedName("disabled")
    val disabled: Boolean,

    @SerializedName("name")
    val name: String,

    @SerializedName("min_price")
    val minPrice: Int,

    @SerializedName("hotel_count")
    val hotelCount: Int
): Serializable
