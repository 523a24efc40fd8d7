package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Данные об одном отзыве и ответе к нему.
 *
 * @property id уникальный идентификатор отзыва
 * @property avatar путь к данным аватара
 * @property rating средний рейтинг отзыва
 * @property name имя автора
 * @property author уникальный идентификатор автора
 * @property createdAt дата создания
 * @property title заголовок отзыва
 * @property content содержимое отзыва
 * @property answer содержимое ответа на отзыв
 */
class HotelTestimonialPlainObject(
    @SerializedName("id")
    val id: Int,

    @SerializedName("avatar_url")
    val avatar: String,

    @SerializedName("average_rating")
    val rating: Double,

    @SerializedName("name")
    val name: String,

    @SerializedName("author")
    val author: Int,

    @SerializedName("created_at")
    val createdAt: Calendar,

    @SerializedName("title")
    val title: String,

    @SerializedName("content")
    val content: String,

    @SerializedName("answer")
    val answer: String?
)
