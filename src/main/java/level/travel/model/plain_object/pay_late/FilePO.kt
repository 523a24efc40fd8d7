/*
 * A named document link. CreditInfoPO.documents holds a list of these.
 */
package level.travel.model.plain_object.pay_late

import com.google.gson.annotations.SerializedName

class FilePO(
    @SerializedName("document_name") val documentName: String,
    @SerializedName("url") val url: String,
)
