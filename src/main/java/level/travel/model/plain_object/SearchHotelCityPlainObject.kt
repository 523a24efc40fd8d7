package level.travel.model.plain_object

import f8.c_2

/**
 * City name in Russian and English, both non-null strings.
 */
data class SearchHotelCityPlainObject(
    @c_2("name_ru") val nameRu: String,
    @c_2("name_en") val nameEn: String
)
