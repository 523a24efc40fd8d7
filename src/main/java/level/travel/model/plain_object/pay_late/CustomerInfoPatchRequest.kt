/*
 * Wraps one CustomerInfoPO under the JSON key customer_info.
 */
package level.travel.model.plain_object.pay_late

import com.google.gson.annotations.SerializedName

class CustomerInfoPatchRequest(
    @SerializedName("customer_info") val customerInfo: CustomerInfoPO,
)
