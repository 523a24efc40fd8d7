/*
 * Holds five nullable passport strings; the date is text, not a Date.
 */
package level.travel.model.dto.dalravel

class DalravelPassportDto(
    val serial: String?,
    val number: String?,
    val date: String?,
    val code: String?,
    val issuer: String?
)
