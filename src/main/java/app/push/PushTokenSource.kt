package app.push

/**
 * Declares push token access as a nullable read and a non-null write.
 */
interface PushTokenSource {
    fun getPushToken(): String?
    fun setPushToken(token: String)
}
