/*
 * Presents a TouristDto as a list row: the full name, a male flag, and a details text built from
 * age, birthday and document data. getDetails recomputes the age against the current time on every
 * call.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import dateformat.DateFormats
import level.travel.R
import level.travel.business_logic.util.DateDiffCalculator
import level.travel.model.dto.booking.TouristDto
import level.travel.model.enums.DocumentType
import level.travel.model.enums.Gender
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.ListItem
import java.util.Date

class TouristItem(private val resources: ResourceProvider, private val tourist: TouristDto) :
    ListItem<TouristDto> {

    private val isMale: Boolean = tourist.gender == Gender.MALE
    private val fullName: String = "${tourist.name} ${tourist.surname}"
    private val passport = tourist.passport

    fun getDetails(): String {
        // Without a birthday there is no age part. The birthday string itself still joins the line
        // whenever it is present.
        val age = tourist.birthday?.let { DateFormats.dottedDateFormat().parse(it) }
        val agePart = age?.let {
            // The age counts whole years from the parsed birthday to the moment of the call, and
            // it picks the plural form of the ages resource.
            val ageYears = DateDiffCalculator.yearsBetween(it, Date())
            resources.getQuantityString(R.plurals.ages, ageYears, ageYears)
        }
        val birthdayPart = tourist.birthday

        val docType = tourist.docType
        val passport = tourist.passport
        // International passports show their expiry date. Every other document type shows its
        // issue date.
        val docDate = if (docType == DocumentType.PASSPORT_INTERNATIONAL) {
            tourist.passportExpiresOn
        } else {
            tourist.passportIssuedOn
        }

        // Null and empty parts are dropped before joining. An age of 30 with no birthday string
        // gives the age text alone, without a separator.
        val ageLine = listOfNotNull(agePart, birthdayPart).filter { it.isNotEmpty() }.joinToString(" · ")
        val passportLine = listOfNotNull(passport, docDate).filter { it.isNotEmpty() }.joinToString(" · ")

        // The newline is written only when both lines are non-empty, so the result never begins or
        // ends with a line break.
        return buildString {
            if (ageLine.isNotEmpty()) append(ageLine)
            if (ageLine.isNotEmpty() && passportLine.isNotEmpty()) appendLine()
            if (passportLine.isNotEmpty()) append(passportLine)
        }
    }

    fun isMale(): Boolean = isMale

    fun getTourist(): TouristDto = tourist

    fun getFullName(): String = fullName
}
