/*
 * Navigation actions the notifications view model delegates instead of handling fragments itself.
 */
package level.travel.presentation.user_story.client_profile.notifications

interface NotificationsRouter {
    fun goBack()
    fun openLink(link: String)
}
