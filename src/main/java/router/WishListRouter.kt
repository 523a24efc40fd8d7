package router

import androidx.fragment.app.Fragment
import level.travel.R
import level.travel.model.core.LinkAction
import level.travel.presentation.components.BottomNavHost
import level.travel.presentation.user_story.deeplink.view.DeepLinkFragment
import level.travel.presentation.util.extensions.replaceParentFragment

/**
 * Navigation of the wish list tab: a saved item opens through its deep link, and the empty list's
 * action leads to the search tab.
 */
class WishListRouter(private val fragment: Fragment) {

    fun openFilterScreen() {
        (fragment.activity as? BottomNavHost)?.selectBottomTab(R.id.navigation_search_tour)
    }

    fun openLink(link: String) {
        fragment.replaceParentFragment(DeepLinkFragment.newInstance(LinkAction(link)))
    }
}
