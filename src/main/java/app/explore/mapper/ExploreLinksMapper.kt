/*
 * Builds the explore links DTO by passing each optional link list to its own list mapper. The
 * country and resort list titles are copied as they are.
 */
package app.explore.mapper

import level.travel.model.dto.explore.ExploreLinksDto
import level.travel.model.plain_object.explore.ExploreLinksPlainObject

object ExploreLinksMapper {

    fun toDto(from: ExploreLinksPlainObject): ExploreLinksDto = with(from) {
        // Each null input list becomes an empty list through orEmpty, so every list field in the
        // DTO is non-null.
        ExploreLinksDto(
            months = months?.let { ExploreLinkMonthsMapper.toDtoList(it) }.orEmpty(),
            recommended = recommended?.let { ExploreLinkRecommendedMapper.toDtoList(it) }.orEmpty(),
            countries = countries?.let { ExploreLinkCountryMapper.toDtoList(it) }.orEmpty(),
            modifiers = modifiers?.let { ExploreLinkModifiersMapper.toDtoList(it) }.orEmpty(),
            metaregions = metaregions?.let { ExploreLinkMetaregionMapper.toDtoList(it) }.orEmpty(),
            destinationRegions = destinationRegions?.let { ExploreLinkDestinationRegionMapper.toDtoList(it) }.orEmpty(),
            countryList = countryList?.let { ExploreLinkCountryItemMapper.toDtoList(it) }.orEmpty(),
            countryListTitle = countryListTitle,
            resortListTitle = resortListTitle
        )
    }
}
