/*
 * Client contact details for prebooking: full name, email and phone, all declared as non-null
 * strings.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class PrebookClientPlainObject(
	@SerializedName("full_name") val fullName: String,
	@SerializedName("email") val email: String,
	@SerializedName("phone") val phone: String
)
