/*
 * One traveller's personal and passport data inside an order request, mapped to JSON keys by Gson.
 */
package level.travel.model.plain_object.order.common.request

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.Gender
import level.travel.model.enums.VisaServiceType

/**
 * The property lastname is sent under the key patronymic. Birthday and the passport dates are
 * plain strings, and this class does not check their format. gender has no default, so callers
 * must pass it even when it is null.
 */
class TouristRequestPlainObject(
        @SerializedName("name")
        val name: String,
        @SerializedName("surname")
        val surname: String,
        @SerializedName("patronymic")
        val lastname: String? = null,
        @SerializedName("gender")
        val gender: Gender?,
        @SerializedName("birthday")
        val birthday: String,
        @SerializedName("passport_number")
        val passportNumber: String,

        @SerializedName("passport_expires_on")
        val passportExpiresOn: String? = null,
        @SerializedName("passport_issued_on")
        val passportIssuedOn: String? = null,
        @SerializedName("visa_service")
        val visaService: VisaServiceType? = null,
        @SerializedName("nationality_id")
        val nationalityId: String
)
