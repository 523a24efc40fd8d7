package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Данные для фильтра мгновенных подтверждений.
 *
 * @property id идентификатор данных
 * @property selected выбран ли фильтр
 * @property disabled заблокировано ли выставление данного фильтра
 * @property minPrice минимальная цена
 * @property hotelCount количество отелей, подходящих под условия
 */
class InstantConfirmFilterPlainObject(
        @SerializedName("id")
        val id: Boolean,

        @SerializedName("selected")
        val selected: Boolean,

        @SerializedName("disabled")
        val disabled: Boolean,

        @SerializedName("min_price")
        val minPrice: Int?,

        @SerializedName("hotel_count")
        val hotelCount: Int?
): Serializable
