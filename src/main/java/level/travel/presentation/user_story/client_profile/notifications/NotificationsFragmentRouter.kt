/*
 * Turns notifications navigation requests into fragment operations: going back uses the hosting
 * activity's back handling, and opening a link replaces the parent fragment with a deep-link
 * screen built from it.
 */
package level.travel.presentation.user_story.client_profile.notifications

import level.travel.model.core.LinkAction
import level.travel.presentation.user_story.deeplink.view.DeepLinkFragment
import level.travel.presentation.util.extensions.replaceParentFragment

class NotificationsFragmentRouter(
    private val fragment: NotificationsFragment
) : NotificationsRouter {

    override fun goBack() {
        // Does nothing while the fragment has no activity.
        fragment.activity?.onBackPressed()
    }

    override fun openLink(link: String) {
        fragment.replaceParentFragment(DeepLinkFragment.newInstance(
            LinkAction(link)
        ))
    }
}
