/*
 * Airline data with id, name, logo and warning flag, each of which may be null.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class AirlinePlainObject(
		@SerializedName("id")
		val id: Int?,
		@SerializedName("name")
		val name: String?,
		@SerializedName("logo")
		val logo: AirlineLogoPlainObject?,
		@SerializedName("warning")
		val warning: Boolean?
)
