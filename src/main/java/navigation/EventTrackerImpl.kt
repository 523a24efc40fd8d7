package navigation

import androidx.fragment.app.Fragment
import app.navigation3.UrlOpenerProvider
import level.travel.presentation.util.delegate.weakReference

/**
 * Opens links from the fragment and closes it by popping it off its container's back stack. The
 * fragment is held weakly, so calls after it is gone do nothing.
 */
class EventTrackerImpl(fragment: Fragment) : EventTracker {

    private val fragment: Fragment? by weakReference(fragment)
    private val urlOpener = UrlOpenerProvider.create(fragment)

    override fun openLink(title: String?, url: String, inNewTab: Boolean) {
        urlOpener.openUrl(title, url, inNewTab)
    }

    override fun closeEvent() {
        fragment?.parentFragmentManager?.popBackStack()
    }
}
