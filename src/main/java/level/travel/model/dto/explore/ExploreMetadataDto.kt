/*
 * Plain holder for a header, a title and a short description.
 */
package level.travel.model.dto.explore

class ExploreMetadataDto(val header: String,
                           val title: String,
                           val shortDescription: String)
