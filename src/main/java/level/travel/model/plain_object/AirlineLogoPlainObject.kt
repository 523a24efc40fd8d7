package level.travel.model.plain_object

import f8.c_2

/**
 * Both image strings are non-null, unlike the nullable logo that holds them.
 */
class AirlineLogoPlainObject(
		@c_2("src")
		val src: String,
		@c_2("srcset")
		val srcSet: String
)
