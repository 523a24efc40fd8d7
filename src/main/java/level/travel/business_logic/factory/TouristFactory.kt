/*
 * Builds booking tourists, either a filled demo tourist or an empty one; replaceDemoTourist swaps
 * the first for the second.
 */
package level.travel.business_logic.factory

import level.travel.model.dto.booking.TouristDto
import level.travel.model.enums.DocumentType
import level.travel.model.enums.Gender
import level.travel.model.enums.VisaServiceType

object TouristFactory {

    /**
     * Matching is exact and case-sensitive on both fields, so a tourist named Demo with another
     * surname is returned unchanged, as the same instance. Output of createDemoTourist always
     * matches, so it comes back as a new empty tourist.
     */
    fun replaceDemoTourist(actual: TouristDto) = when {
        actual.name == "Demo" && actual.surname == "Demo" -> createEmptyTourist()
        else -> actual
    }

    fun createDemoTourist() = TouristDto(
        docType = DocumentType.PASSPORT_INTERNATIONAL,
        name = "Demo",
        surname = "Demo",
        patronymic = null,
        gender = Gender.MALE,
        birthday = "01.01.1991",
        passport = "00 0000000",
        passportIssuedOn = null,
        passportExpiresOn = "01.01.2020",
        visaService = VisaServiceType.NO_VISA,
        nationalityId = 225,
        documentsLater = false
    )

    /**
     * Only visaService and nationalityId keep values here. All personal and document fields
     * start null.
     */
    fun createEmptyTourist() = TouristDto(
        docType = null,
        name = null,
        surname = null,
        patronymic = null,
        gender = null,
        birthday = null,
        passport = null,
        passportIssuedOn = null,
        passportExpiresOn = null,
        visaService = VisaServiceType.NO_VISA,
        nationalityId = 225,
        documentsLater = false
    )
}
