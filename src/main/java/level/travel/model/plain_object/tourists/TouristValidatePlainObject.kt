/*
 * Carries one tourist's personal and passport details as a Gson-mapped object that is nested in
 * the validation request, with every property nullable so partly filled forms can be sent. Gson
 * omits null fields unless its instance is set to serialize nulls. Dates are plain strings, so
 * their format is whatever the caller passes.
 */
package level.travel.model.plain_object.tourists

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.Gender
import level.travel.model.enums.VisaServiceType

class TouristValidatePlainObject(
  @field:SerializedName("gender") private val gender: Gender?,
  @field:SerializedName("name") private val name: String?,
  @field:SerializedName("surname") private val surname: String?,
  @field:SerializedName("patronymic") private val patronymic: String?,
  @field:SerializedName("birthday") private val birthday: String?,
  @field:SerializedName("passport_number") private val passportNumber: String?,
  @field:SerializedName("passport_expires_on") private val passportExpiresOn: String?,
  @field:SerializedName("visa_service") private val visaService: VisaServiceType?,
  @field:SerializedName("nationality_id") private val nationalityId: Int?,
)
