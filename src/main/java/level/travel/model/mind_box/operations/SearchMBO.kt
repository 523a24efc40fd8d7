package level.travel.model.mind_box.operations

import dateformat.FormatFactory
import f8.c_2
import level.travel.business_logic.factory.UriFactory
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject
import level.travel.model.plain_object.TourRequestPlainObject

/**
 * When filter is null, every filter-derived field below is null, except the star range, which
 * falls back to 0 and 5.
 */
class SearchMBO(request: TourRequestPlainObject, filter: GroupedHotelFiltersResponsePlainObject?) {

	@c_2("customerAction")
	private val customerAction = CustomerAction(request, filter)

	private class CustomerAction(request: TourRequestPlainObject, filter: GroupedHotelFiltersResponsePlainObject?) {

		@c_2("customFields")
		private val customFields = CustomFields(request, filter)

		private class CustomFields(request: TourRequestPlainObject, filter: GroupedHotelFiltersResponsePlainObject?) {

			// Never assigned here, so it stays null
			@c_2("searchfromcountry")
			private var searchfromcountry: String? = null

			@c_2("page")
			private val page = UriFactory.tourRequest(request).toString()

			@c_2("searchtocitynameru")
			private val searchtocitynameru = request.destinationCityNameRu

			@c_2("searchtocountry")
			private val searchtocountry = request.destinationCountryNameRu

			@c_2("nightscountdL")
			private val nightscountdL = request.nights.toString()

			@c_2("searchstartdate")
			private val searchstartdate = FormatFactory.dottedDateFormat().format(request.flightDate)

			@c_2("adultscount")
			private val adultscount = request.adults.toString()

			@c_2("kidsages")
			private val kidsages = request.kidsNumberAndAges?.map { it.toInt().toString() }

			// joinToString uses the default ", " separator, so selected ids A and B give "A, B".
			// If the filter is present but nothing is selected, the result is an empty string
			// rather than null.
			@c_2("searchfilterbeachsurface")
			private val searchfilterbeachsurface = filter?.beachSurface?.filter { it.selected }?.joinToString { it.id.name }

			@c_2("searchfiltermeals")
			private val searchfiltermeals = filter?.meals?.filter { it.selected }?.joinToString { it.id }

			@c_2("searchfilterrating")
			private val searchfilterrating = filter?.rating?.filter { it.selected }?.joinToString { it.id.toString() }

			@c_2("searchfilterstars")
			private val searchfilterstars = filter?.stars?.filter { it.selected }?.joinToString { it.id.toString() }

			@c_2("searchfromcitynameru")
			private val searchfromcitynameru = request.departureCityNameRu

			// This is null if filter, prices or min is missing.
			@c_2("searchfromprice")
			private val searchfromprice = filter?.prices?.min?.toString()

			@c_2("searchnightsfrom")
			private val searchnightsfrom = request.nightsFrom().toString()

			@c_2("searchnightsto")
			private val searchnightsto = request.nightsFrom().toString()

			// Ids of the selected star filters, used only to build the star range
			@Transient
			private val starsSelected = filter?.stars?.filter { it.selected }?.map { it.id }

			// The star range takes the first and last selected ids in list order, so selected [3,
			// 4] gives "3" to "4". With no selection or no filter, it falls back to "0" to "5".
			@c_2("searchstarsfrom")
			private val searchstarsfrom = (starsSelected?.firstOrNull() ?: 0).toString()

			@c_2("searchstarsto")
			private val searchstarsto = (starsSelected?.lastOrNull() ?: 5).toString()

			// This is true only when flexElroLia is present and non-zero.
			@c_2("flexdates")
			private val flexDates = (request.flexElroLia ?: 0) != 0
		}
	}
}
