package level.travel.model.plain_object

import f8.c_2

/**
 * Every field is nullable, so callers must handle each one being absent.
 */
class AirlinePlainObject(
		@c_2("id")
		val id: Int?,
		@c_2("name")
		val name: String?,
		@c_2("logo")
		val logo: AirlineLogoPlainObject?,
		@c_2("warning")
		val warning: Boolean?
)
