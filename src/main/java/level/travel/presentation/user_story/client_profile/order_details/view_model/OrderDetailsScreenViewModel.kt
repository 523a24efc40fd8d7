/*
 * Assembles the order details screen as a list of card items in items. A caller sets the click
 * handlers first, calls refresh to clear the list and put the secondary block at its head, then
 * calls the add methods in the order the cards should appear. Each add method wraps DTOs or plain
 * objects in small view models and appends one item or section. Handlers are handed to items when
 * those items are added, so reassigning a handler later does not reach cards already built; the
 * cancellation details handler is the exception, because it is read at click time.
 */
package level.travel.presentation.user_story.client_profile.order_details.view_model

import app.hotel.adapter.HotelPackageExtraItem
import app.hotel.adapter.HotelPackageOthersItem
import app.hotel.adapter.TotalSectionItem
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import level.travel.BooleanSource
import level.travel.R
import level.travel.business_logic.mapper.CancellationPolicyMapper
import level.travel.model.dto.client.ClientOrderDto
import level.travel.model.dto.order.OrderCreateDto
import level.travel.model.dto.package_flights.ExtraDto
import level.travel.model.dto.package_flights.OthersPackageDto
import level.travel.model.dto.package_flights.PackageFlightDto
import level.travel.model.dto.dalravel.DalraVelCreditDTO
import level.travel.model.enums.OrderStatus
import level.travel.model.enums.SupportAction
import level.travel.model.plain_object.CancellationPolicyPlainObject
import level.travel.model.plain_object.client.ClientPlainObject
import level.travel.model.plain_object.client.order.ClientOrderPackageOperator
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import level.travel.model.plain_object.client.order.ClientOrderTouristPlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.cancelation.policy.CancellationPolicyViewModel
import level.travel.presentation.components.features.cancelation.refund.CancellationRefundAdapter
import level.travel.presentation.components.features.cancelation.tooltip.CancellationTooltipState
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.user_story.client_profile.order_changing.button.OrderEditingButtonItem
import level.travel.presentation.user_story.client_profile.order_details.view.item.ClientInfoOrderItem
import level.travel.presentation.user_story.client_profile.order_details.view.item.ClientProfileOrderItem
import level.travel.presentation.user_story.client_profile.order_details.view.item.FlightsOrderItem
import level.travel.presentation.user_story.client_profile.order_details.view.item.HotelOrderItem
import level.travel.presentation.user_story.client_profile.order_details.view.item.SimpleHeaderOrderItem
import level.travel.presentation.user_story.client_profile.order_details.view.item.TouristOrderItem
import level.travel.presentation.user_story.client_profile.order_feed.view.item.DalraVelItem
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelCallbacks
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelItemViewModel
import level.travel.presentation.user_story.client_profile.order_feed.view_model.OrderItemViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutTotalSectionHeaderItem
import app.ui.list.CardItems
import app.ui.list.ContentState
import app.pricing.ExtraPriceItem

class OrderDetailsScreenViewModel(
    private val resources: ResourceProvider,
    private val fullScreenMode: BooleanSource
) {

    var onClickOrder: ((ClientOrderPlainObject) -> Unit)? = null
    var onClickOrderInfo: ((ClientOrderPlainObject) -> Unit)? = null
    lateinit var navigationClickListener: () -> Unit
    var onClickOrderExtra: ((ClientOrderPlainObject) -> Unit)? = null

    var shareClickListener: () -> Unit = {}
    var onClickOrderProcess: () -> Unit = {}

    var onClickAirportsPaths: () -> Unit = {}

    var onClickBaggageRules: () -> Unit = {}

    /**
     * Read by addFlights; calling addFlights before this and onClickSupport are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickTooltip: (TooltipContent) -> Unit
    lateinit var onClickSupport: (SupportAction) -> Unit
    var onShowCancellationDetailsClick: (CancellationTooltipState) -> Unit = {}
    var onEditButtonClick: (ClientOrderDto) -> Unit = {}

    val title: ObservableField<String?> = ObservableField()
    val subtitle: ObservableField<String?> = ObservableField()
    val expanded: ObservableBoolean = ObservableBoolean(false)

    val items: CardItems = CardItems(1)
    /**
     * Holds the DalraVel credit items and reaches the screen only through refresh; refresh never
     * clears it, so its items stay across refreshes and each addDalraVelCredit call appends
     * another.
     */
    private val secondaryItems: ContentState = ContentState()

    /**
     * A single policy view model shared by every setCancellationPolicy call; each call updates it
     * and appends another adapter that shows it.
     */
    private val cancellationPolicyViewModel = CancellationPolicyViewModel(resources)

    fun addOrder(order: ClientOrderPlainObject) {
        items.add(ClientProfileOrderItem(OrderItemViewModel(order, onClickOrderProcess), onClickOrder, onClickOrderInfo))
    }

    fun addOthersPackage(others: OthersPackageDto) {
        items.add(HotelPackageOthersItem(OthersPackageDetails(others, resources)))
    }

    fun addDalraVelCredit(dto: DalraVelCreditDTO?, callbacks: DalraVelCallbacks) {
        secondaryItems.add(DalraVelItem(DalraVelItemViewModel(resources, dto, callbacks)))
    }

    /**
     * Adds a header built from the total price and search type, followed by one row per priceInfo
     * entry in the map's iteration order.
     */
    fun addOrderPrices(order: OrderCreateDto) {
        items.add(ContentState().apply {
            add(CheckoutTotalSectionHeaderItem(resources, order.total.totalPrice, order.searchType))
            addAll(order.total.priceInfo.values.map { TotalSectionItem(PriceItemViewModel(it)) })
        })
    }

    fun addTourists(tourists: List<ClientOrderTouristPlainObject>) {
        // Positions are 1-based, so the third tourist in the list is given 3.
        items.add(ContentState(
            SimpleHeaderOrderItem(false, R.string.order_details_tourists_title_text),
            tourists.mapIndexed { i, t -> TouristOrderItem(OrderTouristViewModel(i + 1, t)) }
        ))
    }

    fun addEditButton(order: ClientOrderDto){
         // Cancelled orders get no edit button; any other state gets one.
         if (order.state != OrderStatus.CANCELED){
             items.add(OrderEditingButtonItem(order, onEditButtonClick))
         }
    }

    /**
     * Run this before the add methods: it empties the list and puts the secondary block first, so
     * every later item follows it.
     */
    fun refresh(){
        items.clear()
        items.add(secondaryItems)
    }

    fun setCancellationPolicy(cancellationPolicy: CancellationPolicyPlainObject) {
        cancellationPolicyViewModel.updatePolicy(CancellationPolicyMapper.instance.map(cancellationPolicy))
        // The tooltip is read when the click happens, and a null tooltip means the handler is not
        // called.
        cancellationPolicyViewModel.onShowDetailsClick = {
            cancellationPolicyViewModel.tooltip?.let(onShowCancellationDetailsClick)
        }

        items.add(CancellationRefundAdapter(cancellationPolicyViewModel))
    }

    fun addClient(client: ClientPlainObject) {
        items.add(ClientInfoOrderItem(ClientContactInfo(client)))
    }

    fun addExtras(extras: List<ExtraDto>) {
        // With no extras the whole section is skipped, so no header appears on its own.
        if (extras.isEmpty()) return
        items.add(ContentState(
            SimpleHeaderOrderItem(false, R.string.order_details_extras_title_text),
            extras.map { HotelPackageExtraItem(ExtraPriceItem(it, resources)) }
        ))
    }

    fun addFlights(status: OrderStatus?, flightDto: PackageFlightDto, tourOperator: ClientOrderPackageOperator) {
        // fromOrigin and toOrigin become the info's flightFrom and flightTo, and the block's
        // active flag comes from status.
        items.add(FlightsOrderItem(
            FlightsBlock(
                PackageFlightsInfo(flightDto.fromOrigin, flightDto.toOrigin, tourOperator, onClickTooltip, onClickSupport),
                status, onClickAirportsPaths, onClickBaggageRules
            )
        ))
    }

    fun addOrderSummary(order: ClientOrderPlainObject) {
       items.add( HotelOrderItem(ClientOrderViewModel(order), onClickOrderExtra))
    }

}
