/*
 * Puts an auth screen into the client profile host's child fragments: an embedded AuthFragment
 * when the last ClientDto has no auth token, or a LandaTroFragment built from that dto when it has
 * one. The host is reached through the weakReference delegate, so when that yields null every call
 * returns without doing anything. showAuth adds a screen only when isBackStackEmpty reports true,
 * while replaceAuth first removes all child fragments. resetAuth is replaceAuth with no dto.
 */
package client.profile

import level.travel.model.dto.ClientDto
import level.travel.model.enums.AuthFragmentAppearance
import level.travel.presentation.user_story.auth.view.AuthFragment
import level.travel.presentation.user_story.client_profile.host.view.ClientProfileHostFragment
import level.travel.presentation.util.delegate.weakReference
import level.travel.presentation.util.extensions.addChildFragment
import level.travel.presentation.util.extensions.isBackStackEmpty
import level.travel.presentation.util.extensions.removeAllFragments
import app.landatro.ui.LandaTroFragment
import androidx.fragment.app.Fragment

class ClientProfileAuthNavigator(fragment: ClientProfileHostFragment) : AuthNavigator {

    private val view: ClientProfileHostFragment? by weakReference(fragment)

    private fun buildAuthScreen(lastDto: ClientDto?): Fragment {
        // A null dto and a dto with a null token both take this branch, so resetAuth always leads
        // to AuthFragment.
        return if (lastDto?.authToken == null) {
            AuthFragment.newInstance(AuthFragmentAppearance.EMBEDDED)
        } else {
            LandaTroFragment.newInstance(lastDto)
        }
    }

    override fun showAuth(lastDto: ClientDto?) {
        val fragment = view ?: return
        val fragmentManager = fragment.childFragmentManager

        // Nothing is removed here, so when the back stack is not empty the tab is left as it is.
        if (fragmentManager.isBackStackEmpty()) {
            fragment.addChildFragment(fragment = buildAuthScreen(lastDto))
        }
    }

    override fun resetAuth() {
        replaceAuth(null)
    }

    override fun replaceAuth(lastDto: ClientDto?) {
        val fragment = view ?: return
        val fragmentManager = fragment.childFragmentManager

        // Clearing the whole tab, its root too, makes the new screen the tab's root, so a reselect
        // of the tab (a link to the client's page) goes back to the session's screen.
        fragmentManager.removeAllFragments()
        fragment.addChildFragment(fragment = buildAuthScreen(lastDto))
    }
}
