/*
 * The contract the order details presenter calls to show loading, order info and refreshes.
 */
package level.travel.presentation.user_story.client_profile.order_details.presenter

interface OrderDetailsView {

    fun showLoading()

    fun showOrderInfo(
        authToken: String?,
        orderPin: String?,
        orderId: Int
    )

    fun refreshOrder(delay: Long = 0)

    fun hideLoading()
}
