/*
 * Converts a saved client tourist into a booking TouristDto, copying its fields with almost no
 * change.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.booking.TouristDto
import level.travel.model.enums.Gender
import level.travel.model.plain_object.client.tourists.ClientTouristPlainObject

object ClientTouristMapper {

    /**
     * Unlike ClientOrderTouristMapper, docType and birthday pass through as they are, and the
     * second-to-last positional argument takes nationalityId. The other trailing arguments stay
     * null and false.
     */
    fun toTouristDto(from: ClientTouristPlainObject) = TouristDto(
        docType = from.docType,
        name = from.name,
        surname = from.surname,
        patronymic = from.patronymic,
        gender = Gender.fromBoolean(from.female),
        birthday = from.birthday,
        passport = from.passportNumber,
        passportIssuedOn = from.passportIssuedOn,
        passportExpiresOn = from.passportExpiresOn,
        null,
        from.nationalityId,
        false
    )
}
