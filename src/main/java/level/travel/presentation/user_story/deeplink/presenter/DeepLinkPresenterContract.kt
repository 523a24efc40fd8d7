/*
 * Commands a deep-link fragment sends its presenter: handle a link, start and destroy, and report
 * top-fragment changes.
 */
package level.travel.presentation.user_story.deeplink.presenter

import level.travel.model.core.LinkAction

interface DeepLinkPresenterContract {

    fun handleLink(linkAction: LinkAction)

    fun start()

    fun destroy()

    fun onTopFragmentChanged(topFragmentName: String)
}
