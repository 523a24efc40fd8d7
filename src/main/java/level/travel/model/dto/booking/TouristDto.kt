/*
 * Holds one tourist's personal and document data as a parcelable; asLater produces a copy marked
 * documentsLater, with a fixed passport placeholder and no issue or expiry dates.
 */
package level.travel.model.dto.booking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import level.travel.model.enums.DocumentType
import level.travel.model.enums.Gender
import level.travel.model.enums.VisaServiceType

@Parcelize
class TouristDto(
    val docType: DocumentType?,
    val name: String?,
    val surname: String?,
    val patronymic: String?,
    val gender: Gender?,
    val birthday: String?,
    val passport: String?,
    val passportIssuedOn: String?,
    val passportExpiresOn: String?,
    val visaService: VisaServiceType?,
    val nationalityId: Int,
    val documentsLater: Boolean
) : Parcelable {

    /**
     * Keeps name, gender, birthday, document type and visa service, and sets nationalityId to a
     * fixed value whatever the original held.
     */
    fun asLater() = TouristDto(
        docType = docType,
        name = name,
        surname = surname,
        patronymic = patronymic,
        gender = gender,
        birthday = birthday,
        passport = PASSPORT_LATER,
        passportIssuedOn = null,
        passportExpiresOn = null,
        visaService = visaService,
        nationalityId = 225,
        documentsLater = true
    )

    companion object {
        const val PASSPORT_LATER = "00 0000000"
    }

    /**
     * Identity rests on passport alone, so any two asLater copies compare equal whatever their
     * names.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TouristDto

        if (passport != other.passport) return false

        return true
    }

    /**
     * Consistent with equals: a null passport hashes to 0.
     */
    override fun hashCode(): Int = passport?.hashCode() ?: 0
}
