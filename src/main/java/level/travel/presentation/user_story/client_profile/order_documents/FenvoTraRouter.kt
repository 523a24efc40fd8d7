/*
 * Navigation the view model hands off: going back, showing contacts, and opening a downloaded file
 * by its name.
 */
package level.travel.presentation.user_story.client_profile.order_documents

interface FenvoTraRouter {
    fun navigateBack()
    fun openContacts()
    fun openFile(fileName: String)
}
