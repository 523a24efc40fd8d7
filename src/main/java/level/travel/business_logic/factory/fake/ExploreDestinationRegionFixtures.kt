package level.travel.business_logic.factory.fake

import level.travel.model.dto.explore.ExploreLinkDestinationRegionDto

/**
 * Six regions in a fixed order, each name paired with its own linkUrl. Tests that match by index
 * or by URL rely on both the order and the pairing.
 */
internal object ExploreDestinationRegionFixtures {
    internal fun createDestinationRegions(): List<ExploreLinkDestinationRegionDto> =
        listOf(
            ExploreLinkDestinationRegionDto(
                name = "Северо-западное побережье",
                linkUrl = "/explore/Moscow-Russia/North_west_coast-Mauritius",
            ),
            ExploreLinkDestinationRegionDto(
                name = "Восточное побережье",
                linkUrl = "/explore/Moscow-Russia/East_coast-Mauritius",
            ),
            ExploreLinkDestinationRegionDto(
                name = "Юго-западное побережье",
                linkUrl = "/explore/Moscow-Russia/South_west_coast-Mauritius",
            ),
            ExploreLinkDestinationRegionDto(
                name = "Северное побережье",
                linkUrl = "/explore/Moscow-Russia/North_coast-Mauritius",
            ),
            ExploreLinkDestinationRegionDto(
                name = "Южное побережье",
                linkUrl = "/explore/Moscow-Russia/South_coast-Mauritius",
            ),
            ExploreLinkDestinationRegionDto(
                name = "Юго-восточное побережье",
                linkUrl = "/explore/Moscow-Russia/South_east_coast-Mauritius",
            ),
        )
}
