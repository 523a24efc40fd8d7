/*
 * Response envelope: the fields of PayResponsePlainObject without form_url; data holds
 * PrepareResponseDataPlainObject and errors may be null.
 */
package level.travel.model.plain_object.payment

import com.google.gson.annotations.SerializedName

class PrepareResponsePlainObject(
    @SerializedName("success") val success: Boolean,
    @SerializedName("errors") val errors: List<String>?,
    @SerializedName("name") val name: String,
    @SerializedName("redirect") val redirect: String,
    @SerializedName("data") val data: PrepareResponseDataPlainObject
)
