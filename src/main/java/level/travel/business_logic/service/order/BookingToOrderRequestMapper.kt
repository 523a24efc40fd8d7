/*
 * Builds the order request that gets sent from a booking, in a single pass with no validation.
 */
package level.travel.business_logic.service.order

import level.travel.business_logic.mapper.ClientRequestMapper
import level.travel.business_logic.mapper.TouristRequestMapper
import level.travel.model.dto.booking.BookingDto
import level.travel.model.plain_object.order.common.request.OrderRequestPlainObject

/**
 * Holds no state, so one instance can be reused for many bookings.
 */
class BookingToOrderRequestMapper : BookingOrderRequestMapper {
    /**
     * Every field is copied from the booking except source, which is always set to "android_app"
     * whatever the booking holds.
     */
    override fun toOrderRequest(booking: BookingDto): OrderRequestPlainObject {
        // Most fields keep their name, but paymentType becomes paymentOption and extras becomes
        // selectedExtras. The client goes through ClientRequestMapper, and each tourist goes
        // through TouristRequestMapper.instance in list order, so an empty tourist list gives an
        // empty list.
        return OrderRequestPlainObject(
                packageId = booking.packageId,
                bookingId = booking.bookingId,
                comment = booking.comment,
                insuranceType = booking.insuranceType,
                paymentOption = booking.paymentType,
                loyaltyCard = booking.loyaltyCard,
                loyaltyCardType = booking.loyaltyCardType,
                couponCode = booking.couponCode,
                bonusesGranted = booking.bonusesGranted,
                flightPairId = booking.flightPairId,
                selectedExtras = booking.extras,
                client = ClientRequestMapper.toRequest(booking.client),
                tourists = booking.tourists.map { TouristRequestMapper.instance.map(it) },
                source = "android_app",
                affiliateMarker = booking.affiliateMarker,
                affiliateMarkerLink = booking.affiliateMarkerLink)
    }
}
