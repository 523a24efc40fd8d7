/*
 * Holds two nullable Long fields numbered from one, unlike DalravelPhotoDto.
 */
package level.travel.model.dto.dalravel

class DalravelAdditionalPhotoDto(
    val photo1: Long?,
    val photo2: Long?
)
