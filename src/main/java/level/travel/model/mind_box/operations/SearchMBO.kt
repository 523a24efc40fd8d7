/*
 * Builds a JSON body from a tour search request and its optional hotel filters, nested as
 * customerAction then customFields, with keys set by SerializedName for Gson. Every field is
 * computed once at construction, so later changes to the request or filter do not affect it.
 * Counts, nights and dates are sent as strings. With a null filter, every filter-based field is
 * null except the star range, which falls back to 0 and 5.
 */
package level.travel.model.mind_box.operations

import dateformat.DateFormats
import com.google.gson.annotations.SerializedName
import level.travel.business_logic.factory.UriFactory
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject
import level.travel.model.plain_object.TourRequestPlainObject

class SearchMBO(request: TourRequestPlainObject, filter: GroupedHotelFiltersResponsePlainObject?) {

	@SerializedName("customerAction")
	private val customerAction = CustomerAction(request, filter)

	private class CustomerAction(request: TourRequestPlainObject, filter: GroupedHotelFiltersResponsePlainObject?) {

		@SerializedName("customFields")
		private val customFields = CustomFields(request, filter)

		private class CustomFields(request: TourRequestPlainObject, filter: GroupedHotelFiltersResponsePlainObject?) {

			// Never assigned here, so it stays null
			@SerializedName("searchfromcountry")
			private var searchfromcountry: String? = null

			@SerializedName("page")
			private val page = UriFactory.searchUri(request).toString()

			@SerializedName("searchtocitynameru")
			private val searchtocitynameru = request.destinationCityNameRu

			@SerializedName("searchtocountry")
			private val searchtocountry = request.destinationCountryNameRu

			@SerializedName("nightscountdL")
			private val nightscountdL = request.nights.toString()

			@SerializedName("searchstartdate")
			private val searchstartdate = DateFormats.dottedDateFormat().format(request.flightDate)

			@SerializedName("adultscount")
			private val adultscount = request.adults.toString()

			@SerializedName("kidsages")
			private val kidsages = request.kidsNumberAndAges?.map { it.toInt().toString() }

			@SerializedName("searchfilterbeachsurface")
			private val searchfilterbeachsurface = filter?.beachSurface?.filter { it.selected }?.joinToString { it.id.name }

			@SerializedName("searchfiltermeals")
			private val searchfiltermeals = filter?.meals?.filter { it.selected }?.joinToString { it.id }

			@SerializedName("searchfilterrating")
			private val searchfilterrating = filter?.rating?.filter { it.selected }?.joinToString { it.id.toString() }

			@SerializedName("searchfilterstars")
			private val searchfilterstars = filter?.stars?.filter { it.selected }?.joinToString { it.id.toString() }

			@SerializedName("searchfromcitynameru")
			private val searchfromcitynameru = request.departureCityNameRu

			@SerializedName("searchfromprice")
			private val searchfromprice = filter?.prices?.min?.toString()

			@SerializedName("searchnightsfrom")
			private val searchnightsfrom = request.nightsFrom().toString()

			@SerializedName("searchnightsto")
			private val searchnightsto = request.nightsTo().toString()

			// Ids of the selected star filters, used only to build the star range
			@Transient
			private val starsSelected = filter?.stars?.filter { it.selected }?.map { it.id }

			@SerializedName("searchstarsfrom")
			private val searchstarsfrom = (starsSelected?.firstOrNull() ?: 0).toString()

			@SerializedName("searchstarsto")
			private val searchstarsto = (starsSelected?.lastOrNull() ?: 5).toString()

			// This is true only when flexElroLia is present and non-zero.
			@SerializedName("flexdates")
			private val flexDates = (request.flexElroLia ?: 0) != 0
		}
	}
}
