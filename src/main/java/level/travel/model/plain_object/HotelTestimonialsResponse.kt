package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.ISuccessResponse

/**
 * Ответ с данными по всем отзывам об отеле, включая ответы на них.
 *
 * @property success запрос был успешен
 * @property reviews отзывы об отеле
 */
class HotelTestimonialsResponse(
    @SerializedName("success")
    override val success: Boolean,

    @SerializedName("reviews")
    val reviews: List<HotelTestimonialPlainObject>
): ISuccessResponse
