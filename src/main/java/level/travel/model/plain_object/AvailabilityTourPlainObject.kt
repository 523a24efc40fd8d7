package level.travel.model.plain_object

import f8.c_2
import level.travel.model.enums.Availability

/**
 * Flight, hotel and tooltip are each nullable on their own.
 */
class AvailabilityTourPlainObject(
		@c_2("flight")
		val flight: Availability?,
		@c_2("hotel")
		val hotel: Availability?,
		@c_2("tooltip")
		val tooltip: String?
)
