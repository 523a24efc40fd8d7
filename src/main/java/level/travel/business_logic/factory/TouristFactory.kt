package level.travel.business_logic.factory

import level.travel.model.dto.booking.TouristDto
import level.travel.model.enums.DocumentType
import level.travel.model.enums.Gender
import level.travel.model.enums.VisaServiceType

object TouristFactory {

    /**
     * The match on name and surname is exact and case-sensitive. Any tourist named exactly Demo
     * Demo is swapped for a blank one, whatever the other fields hold.
     */
    fun replaceDemoTourist(actual: TouristDto) = when {
        actual.name == "Demo" && actual.surname == "Demo" -> createEmptyTourist()
        else -> actual
    }

    /**
     * replaceDemoTourist recognises this tourist only by its name and surname, so both must stay
     * "Demo".
     */
    fun createDemoTourist() = TouristDto(
        passportOrBirthCertificateType = DocumentType.PASSPORT_INTERNATIONAL,
        name = "Demo",
        surname = "Demo",
        patronymic = null,
        gender = Gender.MALE,
        birthdayDate = "01.01.1991",
        passportOrBirthCertificateNumber = "00 0000000",
        passportOrBirthCertificateIssuedBy = null,
        passportOrBirthCertificateExpireDate = "01.01.2020",
        visaStatus = VisaServiceType.NO_VISA,
        citizenshipCountryId = 225,
        profileIsPrimary = false
    )

    /**
     * Only visaStatus and citizenshipCountryId keep values here. All personal and document fields
     * start null.
     */
    fun createEmptyTourist() = TouristDto(
        passportOrBirthCertificateType = null,
        name = null,
        surname = null,
        patronymic = null,
        gender = null,
        birthdayDate = null,
        passportOrBirthCertificateNumber = null,
        passportOrBirthCertificateIssuedBy = null,
        passportOrBirthCertificateExpireDate = null,
        visaStatus = VisaServiceType.NO_VISA,
        citizenshipCountryId = 225,
        profileIsPrimary = false
    )
}
