/*
 * Has the same JSON shape as CustomerInfoPatchRequest: one CustomerInfoPO under customer_info.
 */
package level.travel.model.plain_object.pay_late

import com.google.gson.annotations.SerializedName

class CustomerInfoUpdatePO(
    @SerializedName("customer_info") val customerInfo: CustomerInfoPO,
)
