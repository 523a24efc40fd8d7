package level.travel.presentation.user_story.popup

import level.travel.business_logic.use_case.core.TriggerDispatcher
import level.travel.presentation.TriggerType

/**
 * Offers the push permission popup after the user has saved something to the wish list; the
 * trigger's actor decides whether it is due.
 */
interface PopupRouter {
    fun showIfNeeded()
}

class TriggerPopupRouter(private val trigger: TriggerDispatcher) : PopupRouter {
    override fun showIfNeeded() {
        trigger.dispatchTriggers(TriggerType.PushPermission)
    }
}
