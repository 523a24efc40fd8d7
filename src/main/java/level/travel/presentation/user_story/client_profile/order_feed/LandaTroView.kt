/*
 * Display contract for the order feed: show a list of orders, show a text message, or show
 * Dalravel credits. The credits take a credit callback and a close callback, both keyed by order
 * id, and the credit DTO may be null.
 */
package level.travel.presentation.user_story.client_profile.order_feed

import level.travel.model.dto.dalravel.DalraVelCreditDTO
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelCallbacks

interface LandaTroView {
    fun showDalravelCredits(
        onDalravelCredit: (orderId: Int,
                          dalravel: DalraVelCreditDTO?,
                          dalravelCallbacks: DalraVelCallbacks) -> Unit,
        onCloseClick: (orderId: Int) -> Unit)
    fun showOrders(orders: List<ClientOrderPlainObject>)
    fun showMessage(message: String)
}
