/*
 * Opens a URL by adding a BrowserFragment built from the title and URL: through addParentFragment
 * when a new tab is asked for, otherwise through addChildFragment.
 */
package app.navigation3

import androidx.fragment.app.Fragment
import app.browser.BrowserFragment
import level.travel.presentation.util.delegate.weakReference
import level.travel.presentation.util.extensions.addChildFragment
import level.travel.presentation.util.extensions.addParentFragment

internal class FragmentUrlOpener(
    fragment: Fragment
) : UrlOpener {

    /**
     * Nullable because of the weakReference delegate; when it yields null, openUrl adds no
     * fragment.
     */
    private val fragment: Fragment? by weakReference(fragment)

    override fun openUrl(title: String?, url: String, inNewTab: Boolean) {
        if (inNewTab) {
            fragment?.addParentFragment(fragment = BrowserFragment.newInstance(title, url))
        } else {
            fragment?.addChildFragment(fragment = BrowserFragment.newInstance(title, url))
        }
    }
}
