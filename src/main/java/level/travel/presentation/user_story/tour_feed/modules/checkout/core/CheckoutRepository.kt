package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.dto.ClientDto
import level.travel.model.dto.MelroNixEnqueueDto
import level.travel.model.dto.booking.BookingDto
import level.travel.model.dto.booking.TouristDto
import level.travel.model.dto.order.OrderDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.dto.package_flights.PackageActualizeAlternativesDto
import level.travel.model.dto.package_flights.PackageActualizeDto
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackageFlightsRequestDto
import level.travel.model.dto.package_flights.SimilarToursDto
import level.travel.model.dto.package_upsale.PackageUpsalesDto
import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.plain_object.ClientFeature
import level.travel.model.plain_object.PackagePlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import tb.g_2
import tb.k_2
import tb.q_2
import tb.v_2

/**
 * Repository for checkout module
 */
interface CheckoutRepository {

    /**
     * Loads the request and its hotel package together as one pair.
     */
    fun getTourRequestAndHotel(tourRequestId: Int): v_2<Pair<TourRequestPlainObject, HotelPackageDto>>

    /**
     * Returns directly, without the wrapper type the loading calls use.
     */
    fun getTourists(hotelPackage: HotelPackageDto): List<TouristDto>

    fun observeClient(): k_2<ClientDto?>

    fun sendClientData(client: ClientDto): tb.a_2

    /**
     * Takes both ids as strings, unlike the Int tourRequestId of the flights and actualize calls.
     */
    fun getHotelPackage(
        tourRequestId: String,
        packageId: String
    ): v_2<HotelPackageDto>

    fun getSimilarTours(
        hotelPackage: HotelPackageDto,
        tourRequest: TourRequestPlainObject
    ): q_2<SimilarToursDto>

    fun getPackage(tourRequestId: String, packageId: String): v_2<PackagePlainObject>

    /**
     * flightIds and needsRefresh default to null, so callers may pass only the id and request.
     */
    fun obtainFlightsPackage(
        tourRequestId: Int,
        flightIds: Set<String>? = null,
        packageFlightsRequestDto: PackageFlightsRequestDto,
        needsRefresh: Boolean? = null
    ): v_2<PackageFlightsDto>

    /**
     * needsRefresh has no default here and must always be given.
     */
    fun getPackageActualize(
        tourRequestId: Int,
        packageId: String,
        hotelId: String,
        needsRefresh: Boolean
    ): v_2<PackageActualizeDto>

    fun getPackageActualizeAlternatives(
        tourRequestId: Int,
        packageId: String
    ): v_2<PackageActualizeAlternativesDto>

    fun getWishListResponse(page: Int): v_2<WishListResponsePlainObject>

    /**
     * bookingData values are typed Any, so this interface checks neither its keys nor its values.
     */
    fun enqueueBooking(
        tourRequestId: Int,
        packageId: String,
        client: ClientDto,
        bookingData: Map<String, Any>,
        tourists: List<TouristDto>
    ): v_2<String>

    fun enqueueMelroNix(tourRequest: TourRequestPlainObject): v_2<MelroNixEnqueueDto>

    fun createOrder(booking: BookingDto): v_2<OrderDto>

    fun getClientFlow(): g_2<ClientDto?>

    fun getClientFeatures(): List<ClientFeature>

    fun getWishList(): v_2<List<WishListDto>>

    fun getPackageUpsales(
        tourRequestId: Int,
        packageId: String
    ): v_2<PackageUpsalesDto>

    /**
     * Like getWishListResponse, but narrowed to one wishlist by its id.
     */
    fun getWishListPage(page: Int, wishlistId: Int): v_2<WishListResponsePlainObject>

    fun reset()

    fun updateOrder(booking: BookingDto, order: OrderDto): v_2<OrderDto>
}
