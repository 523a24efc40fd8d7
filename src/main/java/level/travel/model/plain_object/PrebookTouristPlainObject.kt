/*
 * Tourist details for prebooking, mapped by Gson. Every property is private and has no getter, so
 * other code can only set the values through the constructor and read them through reflection such
 * as Gson's. All of them are nullable, so a partly filled tourist is representable.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.Gender

class PrebookTouristPlainObject(
	@SerializedName("name") private val name: String?,
	@SerializedName("surname") private val surname: String?,
	@SerializedName("patronymic") private val patronymic: String?,
	@SerializedName("gender") private val gender: Gender?,
	@SerializedName("birthday") private val birthday: String?,
	@SerializedName("passport_number") private val passportNumber: String?,
	@SerializedName("passport_expires_on") private val passportExpiresOn: String?,
	@SerializedName("nationality_id") private val nationalityId: Int?
)
