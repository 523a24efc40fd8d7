package level.travel.model.enums

import f8.c_2

/**
 * Тип услуги при покупке комплекта
 */
enum class UpsaleServiceType {
    /**
     * Трансфер
     */
    @c_2("transfer")
    TRANSFER,

    /**
     * Страховка
     */
    @c_2("insurance")
    INSURANCE,

    /**
     * Багаж
     */
    @c_2("baggage")
    BAGGAGE,

    /**
     * Тип услуги "Другое"
     */
    @c_2("other")
    OTHER
}
