/*
 * Maps the string codes "1" to "6" onto job tenure ranges, each paired with an Android string
 * resource for display.
 */
package level.travel.model.plain_object.pay_late

import com.google.gson.annotations.SerializedName

import level.travel.R

/**
 * Gson matches the JSON value against SerializedName. For example, "4" becomes YEARS_1_3 and is
 * shown through dalravel_employment_year_1_3.
 */
enum class EmploymentPeriodPO(val resId: Int) {
    @SerializedName("1") MONTHS_0_3(resId = R.string.dalravel_employment_months_0_3),
    @SerializedName("2") MONTHS_3_6(resId = R.string.dalravel_employment_months_3_6),
    @SerializedName("3") MONTHS_6_12(resId = R.string.dalravel_employment_months_6_12),
    @SerializedName("4") YEARS_1_3(resId = R.string.dalravel_employment_year_1_3),
    @SerializedName("5") YEARS_3_INFINITY(resId = R.string.dalravel_employment_year_3_infinity),
    @SerializedName("6") NONE(resId = R.string.dalravel_employment_none),
}
