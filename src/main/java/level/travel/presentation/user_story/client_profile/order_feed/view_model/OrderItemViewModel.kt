/*
 * Turns one ClientOrderPlainObject into display values for an order card: formatted amounts,
 * dates, guest and night counts, hotel and place text, document count and whether payment is
 * offered. All of these are computed once in the constructor, and only dalraVelState changes
 * later.
 */
package level.travel.presentation.user_story.client_profile.order_feed.view_model

import androidx.databinding.ObservableField
import dateformat.DateFormats
import java.util.Date
import level.travel.model.enums.OrderStatus
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import level.travel.presentation.components.ListItem
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelItemViewModel

class OrderItemViewModel(
        val order: ClientOrderPlainObject,
        val onClickOrderProcess: () -> Unit,
        dalraVelViewModel: DalraVelItemViewModel? = null
) : ListItem<ClientOrderPlainObject> {

    val searchType = order.pkg.searchType
    val image: String? = order.hotel.image
    val orderNumber: String = "№ ${order.id}"
    val state: OrderStatus? = order.state
    val status: String = order.status
    val statusHeader: String = order.statusHeader
    /**
     * False whenever the order's pay-later option is active. Otherwise it is true when the order
     * can be paid or is partly paid.
     */
    val canPay: Boolean = !order.dalravelActive() && (order.canPay() || order.isPartiallyPaid())
    val remainingText: String = DateFormats.numberFormat().format(order.remaining)
    val finalPriceText: String = DateFormats.numberFormat().format(order.finalPrice)
    val paidText: String = DateFormats.numberFormat().format(order.paid)
    val startDate: Date = order.pkg.startDate
    val endDate: Date = order.pkg.endDate
    val statusDescription: String = order.statusDescription
    /**
     * Example: 3 attachments plus an agreement document gives 3 + 2 = 5. Null attachments count as
     * 0.
     */
    val documentCount: Int = (order.attachments?.size ?: 0) + if (order.agreementDoc == null) 0 else 2
    val nightsCount: Int = order.pkg.nightsCount
    val adultsCount: Int = order.pkg.adultsCount
    val kidsCount: Int = order.pkg.kidsCount
    /**
     * A missing star rating counts as 0, which makes hasStars false.
     */
    val stars: Int = order.hotel.stars ?: 0
    val hasStars: Boolean = stars > 0
    val hotelName = order.hotel.name
    /**
     * Joins the Russian country name and the Russian place name with ", ".
     */
    val placeName : String = "${order.hotel.place.country.nameRu}, ${order.hotel.place.nameRu}"
    /**
     * Holds null when there is no pay-later panel. showDalraVel and hideDalraVel replace the value
     * here.
     */
    val dalraVelState = ObservableField<DalraVelItemViewModel>(dalraVelViewModel)

    val isPackageOrder: Boolean = order.pkg.searchType == SearchType.PACKAGE
}
