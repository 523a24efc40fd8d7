package level.travel.model.enums

import f8.c_2

enum class DocumentType {
    @c_2("passport_ru") PASSPORT_RU,
    /**
     * Tagged plain passport, not passport_international, unlike the constant name.
     */
    @c_2("passport") PASSPORT_INTERNATIONAL,
    @c_2("birth_certificate") BIRTH_CERTIFICATE,
}
