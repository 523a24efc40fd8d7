/*
 * Gson-mapped group of explore links: month, recommended, country, destination region, metaregion,
 * modifier and country-list collections, plus titles for the country and resort lists.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

/**
 * Every list and title is nullable, so callers must handle an absent or null JSON key;
 * linked_countries and linked_country_list map to different element types.
 */
class ExploreLinksPlainObject(
        @SerializedName("linked_months") val months: List<ExploreLinkMonthPlainObject>?,
        @SerializedName("linked_recommended") val recommended: List<ExploreLinkRecommendedPlainObject>?,
        @SerializedName("linked_countries") val countries: List<ExploreLinkCountryPlainObject>?,
        @SerializedName("linked_country_list_title") val countryListTitle: String?,
        @SerializedName("linked_resort_list_title") val resortListTitle: String?,
        @SerializedName("linked_destination_regions") val destinationRegions: List<ExploreLinkDestinationRegionPlainObject>?,
        @SerializedName("linked_metaregions") val metaregions: List<ExploreLinkMetaregionPlainObject>?,
        @SerializedName("linked_modifiers") val modifiers: List<ExploreLinkModifiersPlainObject>?,
        @SerializedName("linked_country_list") val countryList: List<ExploreLinkCountryItemPlainObject>?
)
