package level.travel.model.plain_object

import f8.c_2

/**
 * Callers need pass only content and averageRating. Title, platform and appVersion fall back to
 * fixed defaults, and clientId to null.
 */
data class ReviewPlainObject(
    @c_2("title") private val title: String = "Отзыв из мобильного приложения",
    @c_2("content") private val content: String,
    @c_2("average_rating") private val averageRating: Int,
    @c_2("platform") private val platform: String = "Android",
    @c_2("app_version") private val appVersion: String = "2.0.0.5020000",
    @c_2("client_id") private val clientId: Int? = null
)
