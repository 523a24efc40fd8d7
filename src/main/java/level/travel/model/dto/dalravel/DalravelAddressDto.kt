/*
 * Holds seven nullable address strings; DalravelResidenceAddressDto wraps one such address.
 */
package level.travel.model.dto.dalravel

class DalravelAddressDto(
    val index: String?,
    val region: String?,
    val city: String?,
    val street: String?,
    val building: String?,
    val housing: String?,
    val apartment: String?

)
