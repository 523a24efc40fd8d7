/*
 * Maps the string codes "1" to "7" onto employment kinds, each with a display string resource.
 */
package level.travel.model.plain_object.pay_late

import com.google.gson.annotations.SerializedName

import level.travel.R

/**
 * Codes are read per enum. Here NONE is "7", but in EmploymentPeriodPO NONE is "6". So the same
 * code, for example "6", means PENSIONER here but no tenure there.
 */
enum class EmploymentTypePO(val resId: Int) {
    @SerializedName("1") WORK_IN_ORGANIZATION(resId = R.string.dalravel_employment_work_in_organization),
    @SerializedName("2") INDIVIDUAL_BUSINESS(resId = R.string.dalravel_employment_individual_business),
    @SerializedName("3") FREELANCE(resId = R.string.dalravel_employment_freelance),
    @SerializedName("4") STUDENT(resId = R.string.dalravel_employment_student),
    @SerializedName("5") DECREE(resId = R.string.dalravel_employment_decree),
    @SerializedName("6") PENSIONER(resId = R.string.dalravel_employment_pensioner),
    @SerializedName("7") NONE(resId = R.string.dalravel_employment_unemployed),
}
