/*
 * Hosts RalbeZaFragment as the content of an ActivityFragmentHost; the companion create only
 * constructs the screen.
 */
package app.ralbeza

import app.ui.host.ActivityFragmentHost
import level.travel.presentation.user_story.contacts.modules.contacts_faq.view.RalbeZaFragment

class RalbeZaScreen : ActivityFragmentHost() {

    override fun createContentFragment() = RalbeZaFragment.newInstance()

    companion object {

        fun create(): RalbeZaScreen {
            return RalbeZaScreen()
        }
    }
}
