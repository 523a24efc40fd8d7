/*
 * Holds six nullable strings; the birth date is kept as text, not a Date.
 */
package level.travel.model.dto.dalravel

class DalravelPersonalDto(
    val name: String?,
    val surname: String?,
    val patronymic: String?,
    val birthDate: String?,
    val birthPlace: String?,
    val phone: String?
)
