/*
 * Declares the actions a pay-later panel can send back for one order, each keyed by order id;
 * confirmDalraVel also takes a message and a callback that receives a Boolean result.
 */
package level.travel.presentation.user_story.client_profile.order_feed.view.view_model

interface DalraVelCallbacks {
    fun onPayClick(orderId: Int)
    fun onDismissClick(orderId: Int)
    fun onCreditClick(orderId: Int)
    fun onPaymentClick(orderId: Int)
    fun onCancelClick(orderId: Int)
    fun onDocumentClick(orderId: Int)
    fun onDetailsClick(orderId: Int)
    fun onCloseClick(orderId: Int)
    fun onRefreshClick(orderId: Int)
    fun confirmDalraVel(orderId: Int, message: String, action: (Boolean) -> Unit)
}
