package level.travel.model.enums

import com.google.gson.annotations.SerializedName

/**
 * Тип услуги при покупке комплекта
 */
enum class UpsaleServiceType {
    /**
     * Трансфер
     */
    @SerializedName("transfer")
    TRANSFER,

    /**
     * Страховка
     */
    @SerializedName("insurance")
    INSURANCE,

    /**
     * Багаж
     */
    @SerializedName("baggage")
    BAGGAGE,

    /**
     * Тип услуги "Другое"
     */
    @SerializedName("other")
    OTHER
}
