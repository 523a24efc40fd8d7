/*
 * Outgoing review body that Gson writes under snake_case keys. Only content and averageRating must
 * be given, since title, platform, appVersion and clientId have defaults.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

data class ReviewPlainObject(
    @SerializedName("title") private val title: String = "Отзыв из мобильного приложения",
    @SerializedName("content") private val content: String,
    @SerializedName("average_rating") private val averageRating: Int,
    @SerializedName("platform") private val platform: String = "Android",
    @SerializedName("app_version") private val appVersion: String = "2.0.0.5020000",
    @SerializedName("client_id") private val clientId: Int? = null
)
