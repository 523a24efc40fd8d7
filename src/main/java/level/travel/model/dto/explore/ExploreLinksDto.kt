/*
 * Groups the explore link lists by kind, with optional titles for the country and resort lists.
 * The class has no Parcelable support of its own.
 */
package level.travel.model.dto.explore

class ExploreLinksDto(
        val months: List<ExploreLinkMonthsDto>,
        val recommended: List<ExploreLinkRecommendedDto>,
        val countries: List<ExploreLinkCountryDto>,
        val modifiers: List<ExploreLinkModifiersDto>,
        val destinationRegions: List<ExploreLinkDestinationRegionDto>,
        val metaregions: List<ExploreLinkMetaregionDto>,
        val countryList: List<ExploreLinkCountryItemDto>,
        val countryListTitle: String?,
        val resortListTitle: String?
)
