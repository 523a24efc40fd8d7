/*
 * Identity-document fields, all nullable strings. issueDate stays unparsed text, unlike the
 * IsoDate createdAt in DalravelCreditPO.
 */
package level.travel.model.plain_object.pay_late

import com.google.gson.annotations.SerializedName

class DocumentPO(
    @SerializedName("number") val number: String?,
    @SerializedName("issue_date") val issueDate: String?,
    @SerializedName("issuer") val issuer: String?,
    @SerializedName("issuer_code") val issuerCode: String?,
)
