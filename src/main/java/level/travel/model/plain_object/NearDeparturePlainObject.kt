package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

/**
 * Данные по одному туру.
 *
 * @property text короткое описание тура
 * @property price цена тура
 * @property link ссылка на тур
 */
class NearDeparturePlainObject(
    @SerializedName("text")
    val text: String,

    @SerializedName("price")
    val price: Int,

    @SerializedName("link")
    val link: String
)
