/*
 * Maps an actualized package into the hotel package model, field by field. Hotel images,
 * coordinates, room facilities, facts, visa, cancellation policy, extras, availability and labels
 * go through other mappers, and the rest is copied as is. The only outside state read is the
 * current clock, used to set the archive state, so mapping the same input twice can give different
 * results.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.HotelRoomDto
import level.travel.model.dto.RoomDescriptionDto
import level.travel.model.dto.package_flights.HotelCountryDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.enums.ArchivedPackageState
import level.travel.model.plain_object.PackageActualizePlainObject
import java.util.Date

object PackageActualizeHotelPackageMapper {

    /**
     * Missing location, region or country leaves the region name and country id null. A missing
     * instantConfirm or manual flag becomes false.
     */
    fun toHotelPackageDto(from: PackageActualizePlainObject): HotelPackageDto {
        // The room block is built only when roomInfo exists, otherwise hotelRoom is null. Inside
        // it, missing names become empty strings, pensions start empty and the unnamed 0 is
        // positional. Room images use the x900 size and the main image x900x380. Facts and visa
        // are null when their source is absent, and so is each of the three tour-operator fields
        // when tourOperator is missing.
        return HotelPackageDto(
            packageId = from.id,
            tourId = from.tourId,
            searchType = from.searchType,
            hotelStars = from.hotel.stars,
            hotelId = from.hotel.id,
            hotelName = from.hotel.name,
            hotelCity = from.hotel.city,
            hotelRegion = from.hotel.location?.region?.nameRu,
            hotelCountry = HotelCountryDto(
                id = from.hotel.location?.country?.id,
                iso2 = from.hotel.countryCode,
                nameRu = from.hotel.country
            ),
            hotelRating = from.hotel.rating,
            hotelImages = HotelImageMapper.toImageUrls(from.hotel.images),
            hotelLatLng = LatLngMapper.instance.map(from.hotel.lat to from.hotel.long),
            hotelRoom = from.roomInfo?.let { dto ->
                HotelRoomDto(
                    mainImage = dto.mainImage?.x900x380,
                    pensions = emptyMap(),
                    roomDescription = RoomDescriptionDto(
                        nameRu = dto.nameRu.orEmpty(),
                        nameEn = dto.nameEn.orEmpty(),
                        area = dto.area,
                        images = dto.images?.map { it.x900 },
                        description = dto.description,
                        facilities = HotelRoomFacilityMapper.toHotelFacilities(dto.facilities)
                    ),
                    0
                )
            },
            hotelFacts = from.hotel.facts?.let { HotelFactsMapper.map(it) },
            startDate = from.datesInfo.startDate,
            endDate = from.datesInfo.endDate,
            nightsCount = from.datesInfo.nightsCount,
            originalNights = from.datesInfo.originalNights,
            instantConfirmation = from.instantConfirm ?: false,
            cancellationPolicy = NullableCancellationPolicyMapper.instance.map(from.cancellationPolicy),
            adultsCount = from.adultsCount,
            kidsCount = from.kidsCount,
            kidsAges = from.kidsAges,
            visa = from.hotel.visa?.let { VisaMapper.instance.map(it) },
            pansion = from.pansion,
            pansionDescription = from.pansionDescription,
            roomType = from.roomType,
            medicalInsurance = from.medicalInsurance,
            transfer = from.transfer,
            price = from.price,
            netPrice = from.netPrice,
            tourOperatorId = from.tourOperator?.id,
            tourOperatorName = from.tourOperator?.name,
            tourOperatorLogo = from.tourOperator?.logo,
            link = from.link,
            departureCityNameRu = from.departure.nameRu,
            departureCityId = from.departure.id,
            ltExtras = PackageExtrasMapper.toExtras(from.extras),
            isManual = from.manual ?: false,
            notices = from.notices,
            previousPrice = from.previousPrice,
            availability = AvailabilityMapper.mapTo(from.availability),
            cheapType = from.cheapType,
            labels = HotelLabelMapper.toHotelLabelDtos(from.labels),
            archivedState = from.archivedAt.let {
                // Compared with the clock at mapping time, so the same package can map to FUTURE
                // now and PAST later.
                when {
                    // This branch comes first so the comparisons below see a non-null date. For
                    // example, an archivedAt one day ahead gives FUTURE and one a day back gives
                    // PAST.
                    it == null -> ArchivedPackageState.NONE
                    // An archive time equal to now counts as FUTURE because the check is
                    // inclusive.
                    it >= Date() -> ArchivedPackageState.FUTURE
                    else -> ArchivedPackageState.PAST
                }
            }
        )
    }
}
