/*
 * Declares a suspending save of an email and password pair that returns a Boolean.
 */
package level.travel.business_logic.service.google_auth

interface PasswordSaver {

    suspend fun saveCredentials(email: String, password: String): Boolean
}
