/*
 * Holds one nullable phone string; DalravelDto uses it as an additional number.
 */
package level.travel.model.dto.dalravel

class DalravelPhoneDto(
    val phone: String?
)
