/*
 * Same fields as PrepareResponsePlainObject plus an optional form_url; errors may be null, and
 * non-null fields still come out null if Gson finds no key.
 */
package level.travel.model.plain_object.payment

import com.google.gson.annotations.SerializedName

class PayResponsePlainObject(
    @SerializedName("success") val success: Boolean,
    @SerializedName("errors") val errors: List<String>?,
    @SerializedName("name") val name: String,
    @SerializedName("redirect") val redirect: String,
    @SerializedName("data") val data: PrepareResponseDataPlainObject,
    @SerializedName("form_url") val formUrl: String?
)
