/*
 * Carries out activity-level navigation inside one AppCompatActivity by swapping fragments in its
 * containers. Incoming link actions are dispatched on their concrete type to a matching host
 * fragment in the deeplink placeholder. The intro goes into the onboarding container. Clearing
 * reaches into top-level host fragments to trim their child stacks.
 */
package app.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.host.ActivityFragmentHost
import level.travel.R
import level.travel.model.core.DeepLinkAction
import level.travel.model.core.LinkAction
import level.travel.model.core.PushLinkAction
import level.travel.presentation.user_story.client_profile.host.view.ClientProfileHostFragment
import level.travel.presentation.user_story.deeplink.view.DeepLinkHostFragment
import level.travel.presentation.user_story.deeplink.view.PushLinkHostFragment
import level.travel.presentation.user_story.intro.IntroFragment
import level.travel.presentation.util.extensions.addActivityFragment
import level.travel.presentation.util.extensions.removeAllFragmentsUntilRoot
import level.travel.presentation.util.extensions.replaceActivityFragment

class ActivityLinkNavigator(
        private val activity: AppCompatActivity): ActivityNavigator {

    /**
     * Deep and push links share the deeplink_placeholder container, so whichever kind opens takes
     * the same slot the other uses.
     */
    private fun openDeepLinkScreen(linkAction: DeepLinkAction) {
        activity.replaceActivityFragment(
                R.id.deeplink_placeholder,
                DeepLinkHostFragment.newInstance(linkAction)
        )
    }

    private fun openPushLinkScreen(linkAction: PushLinkAction) {
        activity.replaceActivityFragment(
                R.id.deeplink_placeholder,
                PushLinkHostFragment.newInstance(linkAction)
        )
    }

    override fun clearChildFragments() {
        val fragmentsToClear = mutableListOf<Fragment>()

        // Only top-level fragments of these two host types are cleared; other fragments in the
        // activity keep their children.
        activity.supportFragmentManager.fragments
                .filter { it is ActivityFragmentHost || it is ClientProfileHostFragment }
                .forEach { fragmentsToClear.add(it) }

        fragmentsToClear.forEach {
            it.childFragmentManager.removeAllFragmentsUntilRoot()
        }
    }

    override fun showIntro() {
        activity.addActivityFragment(R.id.onboarding, IntroFragment(), false)
    }

    override fun openLink(linkAction: LinkAction) {
        // A LinkAction that is neither a DeepLinkAction nor a PushLinkAction opens nothing.
        when (linkAction) {
            is DeepLinkAction -> openDeepLinkScreen(linkAction)
            is PushLinkAction -> openPushLinkScreen(linkAction)
        }
    }
}
