/*
 * Holds the loan terms that Gson reads from snake_case JSON keys. Amounts are whole numbers, while
 * the monthly rate and payment are Doubles. issueDate stays raw text.
 */
package level.travel.model.plain_object.pay_late

import com.google.gson.annotations.SerializedName

/**
 * A data class, so it gets value equality and copy(). gracePeriodFinal is read from the
 * grace_period_approved key.
 */
data class CreditInfoPO(
    @SerializedName("grace_period_default") val gracePeriodDefault: Int,
    @SerializedName("grace_period_approved") val gracePeriodFinal: Int,
    @SerializedName("month_percent") val monthPercent: Double,
    @SerializedName("month_payment") val monthPayment: Double,
    @SerializedName("months") val months: Int,
    @SerializedName("amount") val amount: Int,
    @SerializedName("debt_amount") val debtAmount: Int,
    @SerializedName("issue_date") val issueDate: String,
    @SerializedName("documents") val documents: List<FilePO>,
)
