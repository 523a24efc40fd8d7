package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

/**
 * Данные по одной ltExtra опции.
 *
 * @property id идентификатор сущности
 * @property name наименование опции
 * @property description описание опции
 * @property tooltip подсказка по опции
 * @property iconPath путь к картинке
 * @property partnerID идентификатор компании-партнера
 * @property voucherText текст для ваучера
 * @property showOn места, где необходимо показывать опцию
 * @property active признак активности
 */
class LTExtraPlainObject(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("tooltip")
    val tooltip: String?,
    @SerializedName("icon_path")
    val iconPath: String?,
    @SerializedName("partner_id")
    val partnerID: String?,
    @SerializedName("voucher_text")
    val voucherText: String?,
    @SerializedName("show_on")
    val showOn: String?,
    @SerializedName("active")
    val active: Boolean?
)
