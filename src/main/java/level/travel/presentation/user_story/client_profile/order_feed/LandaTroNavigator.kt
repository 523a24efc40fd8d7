/*
 * Navigation contract for the order feed: open any URL, or open the Dalravel screen for an id with
 * a state and a set of required fields.
 */
package level.travel.presentation.user_story.client_profile.order_feed

import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.presentation.user_story.tour_feed.modules.dalravel.DalravelState

interface LandaTroNavigator {
    fun openUrl(url: String)
    fun openDalravel(id: Long,
                    state: DalravelState,
                    requiredFields: Set<DalravelRequiredFields>)
}
