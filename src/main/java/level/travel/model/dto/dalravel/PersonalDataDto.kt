package level.travel.model.dto.dalravel

/**
 * Has the same fields as DalravelPersonalDto, but is a separate type.
 */
class PersonalDataDto(
    val name: String?,
    val surname: String?,
    val patronymic: String?,
    val birthDate: String?,
    val birthPlace: String?,
    val phone: String?
)
