/*
 * Builds display strings for one tourist in an order, all computed once in the constructor from
 * the tourist record. A missing birthday or passport number is shown as a masked placeholder, and
 * age is whole years from the birthday to now.
 */
package level.travel.presentation.user_story.client_profile.order_details.view_model

import dateformat.DateFormats
import level.travel.model.plain_object.client.order.ClientOrderTouristPlainObject
import org.joda.time.DateTime
import org.joda.time.Period

class OrderTouristViewModel(position: Int, tourist: ClientOrderTouristPlainObject) {

    val touristNumber: String = position.toString()
    val isMale: Boolean = tourist.female.not()
    val fullName: String = "${tourist.name} ${tourist.surname}"
    val birthdayAndNationality: String
    val hasNoPassportExpiry: Boolean
    val passportExpiry: String?
    val passportSeries: String
    val age: Int?

    init {
        val birthday = tourist.birthday
        val formattedBirthday = birthday?.let { DateFormats.dayMonthYearFormat().format(it) }
        // A null birthday still yields the nationality part, with the date masked.
        birthdayAndNationality = "${ formattedBirthday ?: "**.**.****" }, ${tourist.nationality}"
        // True only when passportExpiresOn is null, even if the issue date is later shown in
        // passportExpiry.
        hasNoPassportExpiry = tourist.passportExpiresOn?.let { false } ?: true

        // Falls back to the issue date when no expiry date is given
        val expiryDate = (tourist.passportExpiresOn ?: tourist.passportIssuedOn)
            ?.let { DateFormats.isoDateFormat().parse(it) }
        passportExpiry = expiryDate?.let { DateFormats.dottedDateFormat().format(it) }
        // Masked only when both prefix and number are null.
        passportSeries = if (tourist.passportPrefix == null && tourist.passportNumber == null) "********"
            else "${tourist.passportPrefix} ${tourist.passportNumber}"
        // Period counts full years, so a birthday one day short of its anniversary gives one year
        // less.
        age = birthday?.time?.let { Period(it, DateTime().millis) }?.years
    }

}
