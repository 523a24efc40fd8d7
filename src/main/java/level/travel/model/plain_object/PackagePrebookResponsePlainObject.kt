/*
 * Holds a prebook result read by Gson: a success flag, plus optional booking id, error and origin
 * strings.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class PackagePrebookResponsePlainObject(
	@SerializedName("success") val success: Boolean,
	@SerializedName("booking_id") val bookingId: String?,
	@SerializedName("error") val error: String?,
	@SerializedName("origin") val origin: String?
)
