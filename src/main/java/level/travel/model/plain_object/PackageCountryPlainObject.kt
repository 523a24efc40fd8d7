package level.travel.model.plain_object

import f8.c_2

/**
 * Country with both nameRu and nameEn; all four values are declared non-null.
 */
class PackageCountryPlainObject (
        @c_2("id") val id: Int,
        @c_2("name_ru") val nameRu: String,
        @c_2("name_en") val nameEn: String,
        @c_2("iso2") val iso2: String)
