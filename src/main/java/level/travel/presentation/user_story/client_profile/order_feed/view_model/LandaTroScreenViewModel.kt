/*
 * Builds the client profile screen as a card list with two sections in paginator: a header section
 * and an orders section. bindClient creates the header and adds both sections. updateOrders fills
 * the orders section page by page and drops ids it has already shown, unless the call is a
 * refresh. showDalraVel and hideDalraVel later replace the pay-later panel of an order that is
 * already on screen. Set both edit-profile handlers before bindClient. If either is missing, an
 * error is logged and the header section stays empty.
 */
package level.travel.presentation.user_story.client_profile.order_feed.view_model

import android.util.SparseArray
import androidx.databinding.BaseObservable
import app.ui.list.CardItems
import app.ui.list.ContentState
import java.util.HashSet
import level.travel.TravelLogger
import level.travel.model.dto.ClientDto
import level.travel.model.dto.dalravel.DalraVelCreditDTO
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.user_story.client_profile.order_feed.view.item.ClientProfileEmptyItem
import level.travel.presentation.user_story.client_profile.order_feed.view.item.ClientProfileInfoItem
import level.travel.presentation.user_story.client_profile.order_feed.view.item.ClientProfileOrderItem
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelCallbacks
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelItemViewModel
import level.travel.presentation.util.delegate.observe

class LandaTroScreenViewModel(private val resourceProvider: ResourceProvider) : BaseObservable() {

    private var onEditProfileClick: (() -> Unit)? = null
    private var onEditProfileDismiss: (() -> Unit)? = null

    private var onActiveOrderClick: ((ClientOrderPlainObject) -> Unit)? = null
    private var onPastOrderClick: ((ClientOrderPlainObject) -> Unit)? = null
    lateinit var navigateToSearch: () -> Unit

    /**
     * A no-op handler that both branches of updateOrders pass to each order item view model.
     */
    private val onOrderProcessClicked: () -> Unit = {}

    // notifies binding id 159 on change
    var isLoading: Boolean by observe(false, 159)

    /**
     * Stays null until bindClient runs, so setHasNewNotifications does nothing before then.
     */
    private var header: ClientHeaderViewModel? = null
    /**
     * Stays empty until addHeaderSection fills it with a single info item.
     */
    private val headerSection = ContentState()
    /**
     * Placeholder row shown while the orders section has no orders. navigateToSearch is read only
     * when the empty item's action runs, so it must be assigned before then. Otherwise lateinit
     * throws.
     */
    private val emptyItem = ClientProfileEmptyItem { navigateToSearch.invoke() }
    private val _ordersSection = ContentState(content = listOf(emptyItem))
    /**
     * Ids added since the last refresh. On non-refresh loads it filters out repeats, and while it
     * is empty the section still shows only the placeholder.
     */
    private val loadedOrderIds = HashSet<Int>()
    /**
     * Maps order id to its view model so the pay-later calls can find a card. A reload overwrites
     * an entry for the same id, and nothing removes entries.
     */
    private val orderViewModels = SparseArray<OrderItemViewModel>()
    val paginator = CardItems(1)

    fun refresh() {
        // Removes the sections from paginator only. The section contents and loadedOrderIds stay
        // as they are until bindClient adds the sections back.
        paginator.clear();
    }

    private fun addHeaderSection(header: ClientHeaderViewModel) {
        // Both handlers are required. If either is null, this returns before the section is
        // updated.
        val consumer = onEditProfileDismiss ?: run {
            TravelLogger.logError("Missing edit profile consumer " +
                    LandaTroScreenViewModel::class.java.simpleName)
            return
        }
        val editConsumer = onEditProfileClick ?: run {
            TravelLogger.logError("Missing edit profile consumer " +
                    LandaTroScreenViewModel::class.java.simpleName)
            return
        }
        headerSection.update(listOf(ClientProfileInfoItem(header, editConsumer, consumer)))
    }

    fun setHasNewNotifications(value: Boolean) {
        header?.hasNewNotifications = value
    }

    fun setOnEditProfileDismiss(action: (() -> Unit)?) {
        this.onEditProfileDismiss = action
    }

    fun setOnEditProfileClick(action: (() -> Unit)?) {
        this.onEditProfileClick = action
    }

    fun setOnPastOrderClick(action: ((ClientOrderPlainObject) -> Unit)?) {
        onPastOrderClick = action
    }

    fun setOnActiveOrderClick(action: ((ClientOrderPlainObject) -> Unit)?) {
        onActiveOrderClick = action
    }

    /**
     * Example: ids {1, 2} are already loaded and the page is [2, 3]. Without refresh only 3 is
     * appended. With refresh, rows for 2 and 3 replace the whole section.
     */
    fun updateOrders(orders: List<ClientOrderPlainObject>, refresh: Boolean) {
        val filteredOrders: MutableList<ClientOrderPlainObject> = mutableListOf()
        for (order in orders) {
            if (refresh || !loadedOrderIds.contains(order.id)) {
                filteredOrders.add(order)
            }
        }
        val items = filteredOrders.map { order ->
            if (order.isPastStatus())
            {
                val vm = OrderItemViewModel(order, onOrderProcessClicked);
                orderViewModels.put(order.id, vm)
                ClientProfileOrderItem(vm, false, null, onPastOrderClick)
            } else {
                // Active pay-later orders start with a DalraVelItemViewModel built from resources
                // only. showDalraVel later swaps in one with credit data.
                val dalraVelModel: DalraVelItemViewModel? = if (order.dalravelActive()) {
                    DalraVelItemViewModel(resourceProvider)
                } else {
                    null
                }
                val vm = OrderItemViewModel(order, onOrderProcessClicked, dalraVelModel)
                orderViewModels.put(order.id, vm)
                ClientProfileOrderItem(vm, true, onActiveOrderClick, onPastOrderClick)
            }
        }
        if (refresh) {
            // A refresh that returns no orders brings back the placeholder.
            _ordersSection.update(items.ifEmpty { listOf(emptyItem) })
            loadedOrderIds.clear()
        } else if (loadedOrderIds.isEmpty()) {
            // The section shows only the placeholder so far.
            if (items.isNotEmpty()) _ordersSection.update(items)
        } else {
            _ordersSection.addAll(items)
        }
        loadedOrderIds += filteredOrders.map { it.id }
    }

    /**
     * Does nothing for an id updateOrders has not built. Otherwise it replaces the panel even for
     * an order that was created without one.
     */
    fun showDalraVel(orderId: Int, credit: DalraVelCreditDTO?, callbacks: DalraVelCallbacks) {
        val dalraVelStateModel = orderViewModels.get(orderId)?.dalraVelState
        dalraVelStateModel?.set(DalraVelItemViewModel(resourceProvider, credit, callbacks))
    }

    fun hideDalraVel(orderId: Int) {
        val dalraVelItem = orderViewModels.get(orderId)?.dalraVelState
        dalraVelItem?.set(null)
    }

    /**
     * Clears paginator and adds both sections again. The orders section keeps the rows it already
     * holds.
     */
    fun bindClient(client: ClientDto) {
        paginator.clear()
        val header = ClientHeaderViewModel(client)
        addHeaderSection(header)
        // The header is stored even if addHeaderSection returned early, so the notification flag
        // still reaches it.
        this.header = header

        paginator.add(headerSection)
        paginator.add(_ordersSection)
    }
}
