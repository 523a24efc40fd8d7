package level.travel.model.plain_object

import f8.c_2

class HotelCityPlainObject(
    @c_2("id") val id: Int,
    @c_2("name_ru") val nameRu: String,
    @c_2(value = "name_en") val nameEn: String,
    @c_2(value = "iata") val iata: String
)
