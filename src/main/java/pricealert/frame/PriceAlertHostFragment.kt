/*
 * Fragment host whose content is a new PriceAlertFrameFragment, created on every
 * createContentFragment call.
 */
package pricealert.frame

import app.ui.host.ActivityFragmentHost
import level.travel.presentation.user_story.price_alert.modules.frame.PriceAlertFrameFragment

class PriceAlertHostFragment : ActivityFragmentHost() {
    override fun createContentFragment(): PriceAlertFrameFragment {
        return PriceAlertFrameFragment()
    }

    companion object {
    }
}
