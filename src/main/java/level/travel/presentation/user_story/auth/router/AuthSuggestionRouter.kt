/*
 * Opens the full-screen auth screen from the suggestion popup. It dismisses the popup, then adds a
 * new FULLSCREEN AuthFragment. The fragment goes under the last DeepLinkHostFragment in the
 * activity's fragment list if there is one, otherwise onto the activity itself.
 */
package level.travel.presentation.user_story.auth.router

import androidx.appcompat.app.AppCompatActivity

import level.travel.model.enums.AuthFragmentAppearance
import level.travel.presentation.user_story.auth.view.AuthFragment
import level.travel.presentation.user_story.auth.view.AuthSuggestionPopupFragment
import level.travel.presentation.user_story.deeplink.view.DeepLinkHostFragment
import level.travel.presentation.util.delegate.weakReference
import level.travel.presentation.util.extensions.addActivityFragment
import level.travel.presentation.util.extensions.addChildFragment

internal class AuthSuggestionRouter(fragment: AuthSuggestionPopupFragment) : SuggestionRouter {
    private val fragment by weakReference(fragment)

    /**
     * The popup must still be attached when this runs, because requireActivity throws otherwise.
     */
    override fun open() {
        // Needs an AppCompatActivity for its supportFragmentManager. For any other activity
        // nothing happens, not even the dismiss() call.
        val activity = fragment?.requireActivity() as? AppCompatActivity ?: return
        fragment?.dismiss()
        val fragments = activity.supportFragmentManager.fragments
        // If several hosts exist, the last one in the list is taken.
        val deepLinkHost = fragments.lastOrNull { it is DeepLinkHostFragment }
        if (deepLinkHost != null) {
            // Returning here keeps the auth screen from also being added to the activity.
            deepLinkHost.addChildFragment(fragment = AuthFragment.newInstance(AuthFragmentAppearance.FULLSCREEN))
            return
        }
        activity.addActivityFragment(fragment = AuthFragment.newInstance(AuthFragmentAppearance.FULLSCREEN))
    }
}
