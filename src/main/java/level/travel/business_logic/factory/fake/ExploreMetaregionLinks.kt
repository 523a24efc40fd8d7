/*
 * Supplies fixed explore-link data. A single function returns two metaregion link DTOs, each
 * pairing Russian display text with an explore path that starts from Moscow.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.dto.explore.ExploreLinkMetaregionDto

/**
 * Metaregion links of the fixture destination (Mauritius), in a fixed order.
 */
internal object ExploreMetaregionLinks {
    /**
     * Builds a new list on every call, so two calls never return the same instance.
     */
    internal fun createMetaregionLinks(): List<ExploreLinkMetaregionDto> =
        listOf(
            ExploreLinkMetaregionDto(
                text = "Западное побережье",
                link = "/explore/Moscow-Russia/West_coast-Mauritius",
            ),
            ExploreLinkMetaregionDto(
                text = "Северное побережье",
                link = "/explore/Moscow-Russia/North_coast-Mauritius",
            ),
        )
}
