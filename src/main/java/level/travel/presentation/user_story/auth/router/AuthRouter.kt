/*
 * Contract for the UI actions that AuthNavigator delegates: failure and error results, closing,
 * and going back.
 */
package level.travel.presentation.user_story.auth.router

import level.travel.model.enums.AuthFragmentAppearance

internal interface AuthRouter {

    fun onFail(throwable: Throwable)

    fun onError(throwable: Throwable)

    fun close(origin: AuthFragmentAppearance)

    fun popBackStack()
}
