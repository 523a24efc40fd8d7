package level.travel.business_logic.mapper

import dateformat.DateFormats
import level.travel.model.dto.booking.TouristDto
import level.travel.model.enums.DocumentType
import level.travel.model.enums.Gender
import level.travel.model.plain_object.client.order.ClientOrderTouristPlainObject

private object ClientOrderTouristMapper {

    /**
     * Birthday is written in the ISO date format and stays null when absent. Document type is
     * always BIRTH_CERTIFICATE, and the slot ClientTouristMapper fills with nationalityId gets -1.
     */
    fun toTouristDto(from: ClientOrderTouristPlainObject) = TouristDto(
        documentType = DocumentType.BIRTH_CERTIFICATE,
        name = from.name,
        surname = from.surname,
        patronymic = from.patronymic,
        gender = from.female.let { Gender.fromBoolean(it) },
        birthday = from.birthday?.let { DateFormats.isoDateFormat().format(it) },
        passportNumber = from.passportNumber,
        issuedOn = from.passportIssuedOn,
        validUntil = from.passportExpiresOn,
        null,
        -1,
        false
    )
}
