package level.travel.presentation.user_story.auth

/**
 * Chooses a mail app package for an address and checks whether a known one is installed.
 */
interface MailAppResolver {
    fun getMailAppPackage(email: String): String?
    fun isMailAppInstalled(): Boolean
}
