/*
 * Supplies a fixed list of six destination-region links for fake explore data, which
 * ExploreLinksFixtures uses to fill the destinationRegions field.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.dto.explore.ExploreLinkDestinationRegionDto

internal object ExploreDestinationRegionFixtures {
    /**
     * Returns a new list on each call, in the order written. Every link shares the same origin
     * segment and country suffix and differs only in the region part, which matches its Russian
     * text label.
     */
    internal fun createDestinationRegions(): List<ExploreLinkDestinationRegionDto> =
        listOf(
            ExploreLinkDestinationRegionDto(
                text = "Северо-западное побережье",
                link = "/explore/Moscow-Russia/North_west_coast-Mauritius",
            ),
            ExploreLinkDestinationRegionDto(
                text = "Восточное побережье",
                link = "/explore/Moscow-Russia/East_coast-Mauritius",
            ),
            ExploreLinkDestinationRegionDto(
                text = "Юго-западное побережье",
                link = "/explore/Moscow-Russia/South_west_coast-Mauritius",
            ),
            ExploreLinkDestinationRegionDto(
                text = "Северное побережье",
                link = "/explore/Moscow-Russia/North_coast-Mauritius",
            ),
            ExploreLinkDestinationRegionDto(
                text = "Южное побережье",
                link = "/explore/Moscow-Russia/South_coast-Mauritius",
            ),
            ExploreLinkDestinationRegionDto(
                text = "Юго-восточное побережье",
                link = "/explore/Moscow-Russia/South_east_coast-Mauritius",
            ),
        )
}
