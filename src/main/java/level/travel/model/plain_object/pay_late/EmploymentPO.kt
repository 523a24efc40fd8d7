/*
 * The type, period and phone type are non-null enums, while the text fields may be null. A JSON
 * code that matches no SerializedName still leaves that enum null.
 */
package level.travel.model.plain_object.pay_late

import com.google.gson.annotations.SerializedName

class EmploymentPO(
    @SerializedName("employment_type") val employmentType: EmploymentTypePO,
    @SerializedName("employer") val employer: String?,
    @SerializedName("employment_period") val employmentPeriod: EmploymentPeriodPO,
    @SerializedName("position") val position: String?,
    @SerializedName("additional_phone_number") val additionalPhoneNumber: String?,
    @SerializedName("phone_type") val phoneType: PhoneTypePO,
)
