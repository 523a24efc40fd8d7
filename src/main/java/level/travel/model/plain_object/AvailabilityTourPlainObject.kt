/*
 * Holds a tour's separate flight and hotel availability plus an optional tooltip text, all
 * nullable.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.Availability

class AvailabilityTourPlainObject(
		@SerializedName("flight")
		val flight: Availability?,
		@SerializedName("hotel")
		val hotel: Availability?,
		@SerializedName("tooltip")
		val tooltip: String?
)
