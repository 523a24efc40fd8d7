package level.travel.model.plain_object

import f8.c_2
import java.io.Serializable

/**
 * Serializable with no explicit serialVersionUID, so adding, removing or retyping a field changes
 * the default serialized form.
 */
class HotelCountryPlainObject(
    @c_2("id")
    val id: Int,
    @c_2("name_ru")
    val nameRu: String,
    @c_2("name_en")
    val nameEn: String,
    @c_2("iso2")
    val iso2: String,
) : Serializable
