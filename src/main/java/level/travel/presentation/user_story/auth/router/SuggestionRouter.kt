/*
 * Single action for opening the auth screen, which AuthSuggestionRouter implements.
 */
package level.travel.presentation.user_story.auth.router

interface SuggestionRouter {

    fun open()
}
