package level.travel.model.dto.dalravel

/**
 * Two nullable Long values, numbered from photo0, unlike DalravelAdditionalPhotoDto.
 */
class DalravelPhotoDto(
    val photo0: Long?,
    val photo1: Long?
)
