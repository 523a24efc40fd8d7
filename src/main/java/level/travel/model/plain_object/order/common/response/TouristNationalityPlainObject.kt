package level.travel.model.plain_object.order.common.response

import f8.c_2

/**
 * Annotation strings differ from property names (name_en, name_ru), so renaming a property does
 * not change the key it is read from.
 */
class TouristNationalityPlainObject(
		@c_2("id") val id: Int,
		@c_2("iso2") val iso2: String,
		@c_2("name_en") val nameEn: String,
		@c_2("name_ru") val nameRu: String
)
