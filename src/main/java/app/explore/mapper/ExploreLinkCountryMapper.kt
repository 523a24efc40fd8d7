/*
 * Maps each linked country into a DTO, copying its fields one to one and sending its linked
 * regions through ExploreLinkRegionMapper.
 */
package app.explore.mapper

import level.travel.model.dto.explore.ExploreLinkCountryDto
import level.travel.model.plain_object.explore.ExploreLinkCountryPlainObject

object ExploreLinkCountryMapper {

    fun toDtoList(from: List<ExploreLinkCountryPlainObject>): List<ExploreLinkCountryDto> {
        // A null linkedRegions becomes an empty list through orEmpty, so regions in the DTO is
        // never null.
        return from.map { c ->
            ExploreLinkCountryDto(
                text = c.text,
                link = c.link,
                price = c.price,
                startDate = c.startDate,
                nights = c.nights,
                duration = c.duration,
                image = c.image,
                regions = c.linkedRegions?.let { ExploreLinkRegionMapper.toDtoList(it) }.orEmpty()
            )
        }
    }
}
