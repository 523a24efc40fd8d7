/*
 * Delegates every call: the client and the order come straight from ClientFacade2, and the three
 * analytics methods each send one call to AnalyticsTracker under the name "OrderDetails", as a
 * parameterized event or a screen view.
 */
package app.orders.details

import analytics2.AnalyticsTracker
import io.reactivex.Maybe
import level.travel.business_logic.facade.client.ClientFacade2
import level.travel.model.analytic_objects.order.OrderDetailsAnalyticObject
import level.travel.model.plain_object.client.ClientPlainObject
import level.travel.model.plain_object.client.order.ClientOrderPlainObject

class OrderDetailsInteractor(
    private val clientFacade: ClientFacade2,
    private val analyticsFacade: AnalyticsTracker
) : OrderDetailsDataSource {

    override fun getClient(): Maybe<ClientPlainObject> = clientFacade.loadLocalClient()

    /**
     * The token and the pin are both nullable and go to the facade as given, with the order id.
     */
    override fun fetchClientOrder(authToken: String?, pin: String?, orderId: Int): Maybe<ClientOrderPlainObject> =
        clientFacade.fetchOrder(authToken, pin, orderId)

    override fun trackOrderDetailsView(order: ClientOrderPlainObject) {
        analyticsFacade.logEventWithParams("screen_view", "OrderDetails" to OrderDetailsAnalyticObject(order))
    }

    override fun saveOrderHit(order: ClientOrderPlainObject) {
        analyticsFacade.logScreenView("OrderDetails")
    }

    override fun handleDeepLink(order: ClientOrderPlainObject, deepLink: String) {
        // The share event's analytics object holds the deep link next to the order.
        analyticsFacade.logEventWithParams("share", "OrderDetails" to OrderDetailsAnalyticObject(order, deepLink))
    }
}
