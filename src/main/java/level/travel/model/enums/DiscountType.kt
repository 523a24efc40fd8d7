package level.travel.model.enums

import com.google.gson.annotations.SerializedName

/**
 * Three kinds, each tagged with its lowercase name through SerializedName.
 */
enum class DiscountType {
    @SerializedName("coupon")
    COUPON,
    @SerializedName("bonus")
    BONUS,
    @SerializedName("certificate")
    CERTIFICATE
}
