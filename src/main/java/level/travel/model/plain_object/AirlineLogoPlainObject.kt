/*
 * Holds an airline logo's image source and srcset strings.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class AirlineLogoPlainObject(
		@SerializedName("src")
		val src: String,
		@SerializedName("srcset")
		val srcSet: String
)
