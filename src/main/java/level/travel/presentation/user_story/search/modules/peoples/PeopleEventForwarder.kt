/*
 * Turns the kids list listener's callbacks into PeopleEvent values passed to the view model's
 * setEvent, so list changes reach the view model as events.
 */
package level.travel.presentation.user_story.search.modules.peoples

import level.travel.presentation.components.features.search.people.KidsListListener

internal class PeopleEventForwarder(
    private val viewModel: PeopleViewModel
) : KidsListListener {

    override fun onAgesChanged(kids: List<Int>) {
        viewModel.setEvent(PeopleEvent.KidsChanged(kids))
    }

    override fun onKidRemoved(count: Int) {
        viewModel.setEvent(PeopleEvent.AdultsChanged(count))
    }
}
