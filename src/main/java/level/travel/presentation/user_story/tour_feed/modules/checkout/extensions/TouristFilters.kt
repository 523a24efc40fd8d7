/*
 * Filters booking tourists by age, worked out from their birthday, and by document type, and
 * checks whether every adult is male.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.extensions

import dateformat.DateFormats
import level.travel.business_logic.util.DateDiffCalculator
import level.travel.model.dto.booking.TouristDto
import level.travel.model.enums.DocumentType
import level.travel.model.enums.Gender
import java.util.Date

// Without an argument keeps tourists aged 18 or older, with any argument keeps those under 18
fun Iterable<TouristDto>.filterTouristsByAge(ageGreaterEqualsThan: Int?): List<TouristDto> {
  return filter { if (ageGreaterEqualsThan == null) DateDiffCalculator.yearsBetweenText(it.birthday, Date()) >= 18 else DateDiffCalculator.yearsBetweenText(it.birthday, Date()) < 18 }
}

fun Iterable<TouristDto>.filterTouristsByDocType(type: DocumentType): List<TouristDto> {
  return filter { it.docType == type }
}

/**
 * A missing birthday falls back to the current date, so that tourist counts as aged 0 and is left
 * out of the adults. If no adult remains, all() on the empty list returns true.
 */
fun Iterable<TouristDto>.areAllAdultsMale(): Boolean = filter { tourist -> DateDiffCalculator.yearsBetween(tourist.birthday?.let { DateFormats.dottedDateFormat().parse(it) } ?: Date(), Date()) >= 18 }.all { it.gender == Gender.MALE }
