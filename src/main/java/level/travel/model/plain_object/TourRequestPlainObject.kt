/*
 * Holds one tour search request as a mutable, Gson-serialisable and Parcelable record: departure,
 * destination (country, city, hotel or metaregion), flight date and nights, tourists, and the
 * start and end date windows. The apply methods overwrite groups of fields in place from incoming
 * DTOs. The copy methods change a data-class copy and leave the receiver untouched. The date
 * fields are kept paired: startDate and endDate each sit inside a From..To window, whose width
 * comes from flexElroLia and flexNights or from explicit bounds. toModel turns the request into
 * its Room counterpart.
 */
package level.travel.model.plain_object

import android.os.Parcelable
import app.converter.LoginCallbacks
import app.defaults.SearchDateCalculator
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID
import kotlinx.parcelize.Parcelize
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.model.dto.AdultsAndKidsDto
import level.travel.model.dto.ElroLiaDto
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.search.AutocompleteDestination
import level.travel.model.dto.search.CalendarDatesDto
import level.travel.model.dto.search.ClientDepartureDto
import level.travel.model.enums.SearchType
import level.travel.model.enums.TourRequestDestinationPlaceType
import level.travel.model.room_object.TourRequestRoomObject
import level.travel.presentation.util.extensions.daysBetween
import level.travel.presentation.util.extensions.isDateInRange
import level.travel.presentation.util.extensions.plusDays
import org.joda.time.LocalDate

/**
 * Every field is a var so the apply methods can mutate the object in place. The six window dates
 * default to null, so a request may carry only flightDate and nights. Where a source gives no
 * departure country or city id, -1 is written.
 */
@Parcelize
data class TourRequestPlainObject(
	@SerializedName("id") var id: String,
	@SerializedName("requestId") var requestId: String,
	@SerializedName("searchType") var searchType: SearchType = SearchType.PACKAGE,
	@SerializedName("query") var query: String,
	@SerializedName("departureCityId") var departureCityId: Int,
	@SerializedName("departureCityNameRu") var departureCityNameRu: String,
	@SerializedName("departureCityNameRuForm2") var departureCityNameRuForm2: String?,
	@SerializedName("departureCityNameEn") var departureCityNameEn: String?,
	@SerializedName("departureCountryId") var departureCountryId: Int,
	@SerializedName("departureCountryCode") var departureCountryCode: String?,
	@SerializedName("departureCountryNameRu") var departureCountryNameRu: String?,
	@SerializedName("departureCountryNameEn") var departureCountryNameEn: String?,
	@SerializedName("destinationPlace") var destinationPlace: TourRequestDestinationPlaceType = TourRequestDestinationPlaceType.NONE,
	@SerializedName("destinationCountryId") var destinationCountryId: Int?,
	@SerializedName("destinationCountryCode") var destinationCountryCode: String?,
	@SerializedName("destinationCountryNameRu") var destinationCountryNameRu: String?,
	@SerializedName("destinationCountryNameRuForm2") var destinationCountryNameRuForm2: String?,
	@SerializedName("destinationCountryNameEn") var destinationCountryNameEn: String?,
	@SerializedName("destinationCityId") var destinationCityId: Int?,
	@SerializedName("destinationCityNameRu") var destinationCityNameRu: String?,
	@SerializedName("destinationHotelId") var destinationHotelId: Int?,
	@SerializedName("destinationHotelNameRu") var destinationHotelNameRu: String?,
	@SerializedName("destinationMetaregionId") var destinationMetaregionId: Int? = null,
	@SerializedName("destinationMetaregionName") var destinationMetaregionName: String? = null,
	@SerializedName("destinationMetaregionLink") var destinationMetaregionLink: String? = null,
	@SerializedName("flightDate") var flightDate: Date,
	@SerializedName("flexElroLia") var flexElroLia: Int?,
	@SerializedName("nights") var nights: Int,
	@SerializedName("flexNights") var flexNights: Int?,
	@SerializedName("adults") var adults: Int,
	@SerializedName("kidsNumberAndAges") var kidsNumberAndAges: List<Int>?,
	@SerializedName("hotelStarsFrom") var hotelStarsFrom: Int?,
	@SerializedName("hotelStarsTo") var hotelStarsTo: Int?,
	@SerializedName("imageUrl") var imageUrl: String?,
	@SerializedName("startDate") var startDate: Date? = null,
	@SerializedName("startDateFrom") var startDateFrom: Date? = null,
	@SerializedName("startDateTo") var startDateTo: Date? = null,
	@SerializedName("endDate") var endDate: Date? = null,
	@SerializedName("endDateFrom") var endDateFrom: Date? = null,
	@SerializedName("endDateTo") var endDateTo: Date? = null,
): Parcelable, LoginCallbacks<TourRequestRoomObject> {
	companion object {
		const val DEFAULT_ID = "-1"

		/**
		 * Produces a new random UUID string on every call; the secondary constructor uses it so
		 * each converted request gets its own id.
		 */
		@JvmStatic
		fun generateId(): String = UUID.randomUUID().toString()
	}

	// The default arguments are evaluated at call time from the current searchType. Only
	// flightDate and the start window are replaced; endDate, its window and nights keep their
	// values.
	fun flightDateBetweenOrDefault(
		from: Date = SearchDateCalculator.minSearchDate(this.searchType).toDate(),
		to: Date = SearchDateCalculator.maxSearchDate(this.searchType).toDate(),
		default: Date = TourRequestFactory.getDefaultDepartureDate(),
	) {
		if (!this.flightDate.isDateInRange(from, to)) {
			this.flightDate = default
			startDate = default
			startDateFrom = default
			startDateTo = default
		}
	}

	// Returns a changed copy and never touches the receiver. Inside this method, flexElroLia and
	// flexNights name the parameters, which shadow the properties, so the helper functions read
	// the arguments. The helpers must run in the order shown: windows are first collapsed onto the
	// exact dates and only then widened. With both flex arguments null, the result matches
	// noFlexCopyWithHotel.
	fun amplifiedCopyWithHotel(
		hotelId: Int,
		flexElroLia: Int?,
		flexNights: Int?,
	): TourRequestPlainObject {
		// copy() is shallow, so the kids list and the Date instances are shared with the receiver;
		// the code below only reassigns fields and never mutates them.
		val handledObject = copy()

		// A hotel already present in the request wins; hotelId is only a fallback.
		fun applyHotelId() {
			if (handledObject.destinationHotelId == null) {
				handledObject.destinationHotelId = hotelId
			}
		}

		fun applyFlexDays() {
			// Null arguments clear any flex the source request had.
			handledObject.flexElroLia = flexElroLia
			handledObject.flexNights = flexNights
		}

		fun resetDateRanges() {
			handledObject.startDateFrom = handledObject.startDate
			handledObject.endDateFrom = handledObject.endDate
			// Reads the endDateFrom assigned just above, so endDateTo ends up equal to endDate;
			// swapping these two lines would keep the old endDateFrom instead. startDateTo is
			// pinned to startDate as well.
			handledObject.endDateTo = handledObject.endDateFrom
			handledObject.startDateTo = handledObject.startDate
		}

		fun applyFlexDates() {
			if (flexElroLia != null) {
				// With startDate at day D and flexElroLia 2, the range becomes D-2..D+2. A
				// null startDate makes both bounds null.
				handledObject.startDateFrom = handledObject.startDate?.plusDays(-flexElroLia)
				handledObject.startDateTo = handledObject.startDate?.plusDays(flexElroLia)
			}

			// With endDate at day E and flexNights 3, the end window becomes E-3..E+3; a null
			// endDate leaves both bounds null.
			if (flexNights != null) {
				handledObject.endDateFrom = handledObject.endDate?.plusDays(-flexNights)
				handledObject.endDateTo = handledObject.endDate?.plusDays(flexNights)
			}
		}

		applyHotelId()
		applyFlexDays()
		resetDateRanges()
		applyFlexDates()

		return handledObject
	}

	// The kids list is stored by reference, not copied.
	fun applyAdultsAndKids(adultsAndKids: AdultsAndKidsDto) {
		this.adults = adultsAndKids.adults
		this.kidsNumberAndAges = adultsAndKids.kids
	}

	// Builds a request for a single hotel from an actualized package. requestId and query start
	// empty, the departure country is unknown (-1), and country and city are null when the hotel
	// has no location. Both windows are collapsed onto datesInfo dates, and the flex values are
	// null. flightDate, however, comes from from.startDate, not from datesInfo.
	constructor(from: PackageActualizePlainObject) : this(
		id = generateId(),
		requestId = "",
		searchType = from.searchType,
		query = "",
		departureCityId = from.departure.id,
		departureCityNameRu = from.departure.nameRu,
		departureCityNameRuForm2 = null,
		departureCityNameEn = from.departure.nameEn,
		departureCountryId = -1,
		departureCountryCode = null,
		departureCountryNameRu = null,
		departureCountryNameEn = null,
		destinationPlace = TourRequestDestinationPlaceType.HOTEL,
		destinationCountryId = from.hotel.location?.country?.id,
		destinationCountryCode = from.hotel.location?.country?.iso2,
		destinationCountryNameRu = from.hotel.location?.country?.nameRu,
		destinationCountryNameEn = from.hotel.location?.country?.nameEn,
		destinationCountryNameRuForm2 = null,
		destinationCityId = from.hotel.location?.region?.id,
		destinationCityNameRu = from.hotel.location?.region?.nameRu,
		destinationHotelId = from.hotel.id,
		destinationHotelNameRu = from.hotel.name,
		destinationMetaregionId = null,
		destinationMetaregionName = null,
		destinationMetaregionLink = null,
		flightDate = from.startDate,
		flexElroLia = null,
		nights = from.nightsCount,
		flexNights = null,
		adults = from.adultsCount,
		kidsNumberAndAges = from.kidsAges,
		hotelStarsFrom = null,
		hotelStarsTo = null,
		imageUrl = null,
		startDateTo = from.datesInfo.startDate,
		startDateFrom = from.datesInfo.startDate,
		startDate = from.datesInfo.startDate,
		endDateTo = from.datesInfo.endDate,
		endDateFrom = from.datesInfo.endDate,
		endDate = from.datesInfo.endDate,
	)

	// Takes all window bounds verbatim. It derives nights from the gap between endDate and
	// startDate, and each flex value from the span between a window's From and To bounds, all via
	// daysBetween.
	fun applyCalendarDates(dates: CalendarDatesDto) {
		this.flightDate = dates.startDate
		this.nights = dates.endDate.daysBetween(dates.startDate)
		this.flexElroLia = dates.startDateTo.daysBetween(dates.startDateFrom)
		this.flexNights = dates.endDateTo.daysBetween(dates.endDateFrom)
		this.startDate = dates.startDate
		this.startDateFrom = dates.startDateFrom
		this.startDateTo = dates.startDateTo
		this.endDate = dates.endDate
		this.endDateFrom = dates.endDateFrom
		this.endDateTo = dates.endDateTo
	}

	// Only the city fields change; the departure country fields keep their earlier values.
	fun applyClientDeparture(departure: ClientDepartureDto) {
		this.departureCityId = departure.id
		this.departureCityNameRu = departure.nameRu
		this.departureCityNameRuForm2 = departure.nameForm2
		this.departureCityNameEn = departure.nameEn
	}

	// Each destination kind rewrites the destination fields and sets destinationPlace accordingly.
	// empty() clears every destination field except destinationPlace and
	// destinationCountryNameRuForm2, which each branch handles itself.
	fun applyDestination(destination: AutocompleteDestination) {
		fun empty() {
			destinationCountryId = null
			destinationCountryNameRu = null
			destinationCountryNameEn = null
			destinationCountryCode = null
			imageUrl = null
			destinationCityId = null
			destinationCityNameRu = null
			destinationHotelId = null
			destinationHotelNameRu = null
			destinationMetaregionId = null
			destinationMetaregionName = null
			destinationMetaregionLink = null
		}

		// Only the Hotel branch skips empty(), so it keeps the previous country code, English
		// country name and Form2 name alongside the new hotel.
		when (destination) {
			is AutocompleteDestination.Country -> {
				empty()
				destinationCountryId = destination.id
				destinationCountryNameRu = destination.nameRu
				destinationCountryNameEn = destination.nameEn
				destinationCountryCode = destination.iso2
				imageUrl = destination.image
				destinationPlace = TourRequestDestinationPlaceType.COUNTRY
			}
			is AutocompleteDestination.Hotel -> {
				// Country code and English country name are kept as they are
				destinationCityId = null
				destinationCityNameRu = null
				destinationMetaregionId = null
				destinationMetaregionName = null
				destinationMetaregionLink = null
				destinationCountryId = destination.countryId
				destinationCountryNameRu = destination.countryNameRu
				destinationHotelId = destination.id
				destinationHotelNameRu = destination.name
				imageUrl = destination.countryImage
				destinationPlace = TourRequestDestinationPlaceType.HOTEL
			}
			is AutocompleteDestination.Region -> {
				empty()
				destinationCountryId = destination.countryId
				destinationCountryNameRu = destination.countryNameRu
				destinationCountryNameEn = destination.countryNameEn
				destinationCityId = destination.id
				destinationCityNameRu = destination.nameRu
				imageUrl = destination.countryImage
				destinationPlace = TourRequestDestinationPlaceType.CITY
			}
			is AutocompleteDestination.Metaregion -> {
				empty()
				destinationMetaregionId = destination.id
				destinationMetaregionName = destination.name
				destinationPlace = TourRequestDestinationPlaceType.NONE
			}
			is AutocompleteDestination.History -> {
				empty()
				destinationCountryId = destination.destinationCountryId
				destinationCountryNameRu = destination.destinationCountryNameRu
				destinationCountryNameEn = destination.destinationCountryNameEn
				destinationCountryNameRuForm2 = null
				destinationHotelId = destination.destinationHotelId
				destinationHotelNameRu = destination.destinationHotelNameRu
				destinationCityNameRu = destination.destinationRegionNameRu
				destinationCityId = destination.destinationRegionId
				destinationMetaregionName = destination.metaregionName
				destinationMetaregionId = destination.metaregionId

				adults = destination.adults
				kidsNumberAndAges = destination.kids

				// Dates are derived the same way as in applyCalendarDates.
				this.flightDate = destination.startDate
				this.nights = destination.endDate.daysBetween(destination.startDate)
				this.flexElroLia =
					destination.startDateTo.daysBetween(destination.startDateFrom)
				this.flexNights = destination.endDateTo.daysBetween(destination.endDateFrom)
				this.startDate = destination.startDate
				this.startDateFrom = destination.startDateFrom
				this.startDateTo = destination.startDateTo
				this.endDate = destination.endDate
				this.endDateFrom = destination.endDateFrom
				this.endDateTo = destination.endDateTo

				searchType = destination.searchType

				imageUrl = destination.countryBackgroundImage

				// Missing departure ids fall back to -1 and a missing Russian city name to an
				// empty string, since these fields are non-null.
				departureCountryId = destination.departureCountryId ?: -1
				departureCityId = destination.departureCityId ?: -1
				departureCityNameEn = destination.departureCityNameEn
				departureCityNameRu = destination.departureCityNameRu ?: ""
			}
		}
	}

	// Copies every date field as given, with nothing derived or checked, so the DTO must already
	// be consistent.
	fun applyElroLia(dates: ElroLiaDto) {
		flightDate = dates.flightDate
		nights = dates.nights
		flexElroLia = dates.flexDays
		flexNights = dates.flexNights
		startDate = dates.startDate
		startDateFrom = dates.startDateFrom
		startDateTo = dates.startDateTo
		endDate = dates.endDate
		endDateFrom = dates.endDateFrom
		endDateTo = dates.endDateTo
	}

	// The departure and destination blocks apply only when present, but the hotel id and name are
	// always overwritten. The departure text goes into the Form2 name while the plain Russian name
	// is set to empty. destinationPlace is not changed here.
	fun applyHotel(hotel: GroupedHotelDto) {
		hotel.departure?.let { departure ->
			departureCityId = departure.cityId
			departureCountryId = departure.countryId
			departureCityNameEn = null
			departureCityNameRu = ""
			departureCityNameRuForm2 = departure.text
			departureCityNameEn = null
		}

		hotel.destination?.let { destination ->
			destinationCountryId = destination.countryId
			destinationCityId = destination.cityId
			destinationCountryNameRu = destination.countryName
		}

		destinationHotelId = hotel.hotel.id
		destinationHotelNameRu = hotel.hotel.name
	}

	// nights is assigned first so endDate uses the new value. For example, flightDate on the 1st
	// with nights 7 gives endDate on the 8th. A null tour.startDate keeps the current flightDate.
	// Flex is cleared and every window collapses to a single day.
	fun applyTour(tour: HotelTourDto) {
		nights = tour.nights
		tour.startDate?.let { flightDate = it }
		flexElroLia = null
		flexNights = null
		startDate = flightDate
		endDate = flightDate.plusDays(nights)
		startDateFrom = startDate
		startDateTo = startDateFrom
		endDateFrom = endDate
		endDateTo = endDate
	}

	// Every start bound is set to the given date and every end bound to date plus nights.
	// flexElroLia and flexNights keep the source's values.
	fun copyWithDate(date: Date): TourRequestPlainObject {
		val handledObject = copy()
		handledObject.flightDate = date
		handledObject.startDate = date
		handledObject.startDateFrom = date
		handledObject.startDateTo = date
		// Uses the copy's nights. A date on the 10th with nights 5 puts all three end bounds on
		// the 15th.
		handledObject.endDate = date.plusDays(handledObject.nights)
		handledObject.endDateFrom = date.plusDays(handledObject.nights)
		handledObject.endDateTo = date.plusDays(handledObject.nights)
		return handledObject
	}

	fun flexNightsOrZero(): Int = flexNights ?: 0

	// Adults plus one per listed kid age; a null list counts as no kids.
	fun getTouristsCount(): Int = this.adults + (this.kidsNumberAndAges?.size ?: 0)

	// Zero, null and negative flex all count as not flexible.
	fun isFlexDates(): Boolean = (flexElroLia ?: 0) > 0

	fun isFlexNights(): Boolean = (flexNights ?: 0) > 0

	// With nights 7 and flexNights 2, nightsFrom is 5 and nightsTo is 9; with null flex both equal
	// 7.
	fun nightsFrom(): Int = nights - flexNightsOrZero()

	fun nightsTo(): Int = nights + flexNightsOrZero()

	// Always produces exact dates: flex is cleared and both windows are collapsed onto startDate
	// and endDate; the hotel id is only a fallback, as in amplifiedCopyWithHotel.
	fun noFlexCopyWithHotel(
		hotelId: Int,
	): TourRequestPlainObject {
		val handledObject = copy()

		fun applyHotelId() {
			if (handledObject.destinationHotelId == null) {
				handledObject.destinationHotelId = hotelId
			}
		}

		fun applyFlexDays() {
			handledObject.flexElroLia = null
			handledObject.flexNights = null
		}

		fun resetDateRanges() {
			handledObject.startDateFrom = handledObject.startDate
			handledObject.startDateTo = handledObject.startDate
			handledObject.endDateFrom = handledObject.endDate
			handledObject.endDateTo = handledObject.endDateFrom
		}

		applyHotelId()
		applyFlexDays()
		resetDateRanges()

		return handledObject
	}

	// Clamps the flight date and the nights count to the range allowed for the search type
	fun normalize() {
		// The round trip through LocalDate drops the time of day, leaving the start of the day in
		// the default time zone. coerceIn throws if the minimum date lies after the maximum. Only
		// flightDate moves; startDate and the windows are not adjusted.
		this.flightDate = LocalDate.fromDateFields(this.flightDate)
			.coerceIn(
				SearchDateCalculator.minSearchDate(searchType),
				SearchDateCalculator.maxSearchDate(searchType)
			)
			.toDate()
		// The lower bound depends on the search type and the upper bound is fixed at 30. For
		// example, 45 becomes 30, and if defaultNights returned 7, 3 would become 7. coerceIn
		// throws if defaultNights exceeds 30.
		this.nights = nights.coerceIn(
			SearchDateCalculator.defaultNights(searchType),
			30
		)
	}

	// Implements the LoginCallbacks contract by wrapping this request in a new
	// TourRequestRoomObject.
	override fun toModel(): TourRequestRoomObject = TourRequestRoomObject(this)

	// Replaces the data-class toString so output shows only the class name and the three ids,
	// leaving out names, dates and tourists.
	override fun toString(): String =
		"${this::class.java.simpleName}(id=$id, requestId=$requestId, departureCityId=$departureCityId)"
}
