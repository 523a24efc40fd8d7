package level.travel.model.enums

import f8.c_2

enum class VisaServiceType {
    /**
     * Паспорт подходит и услуга не нужна
     */
    @c_2("no_visa")
    NO_VISA,

    @c_2("visa_full")
    VISA_FULL,

    /**
     * Подготовка документов визы для проверки
     */
    @c_2("visa_docs")
    VISA_DOCS
}
