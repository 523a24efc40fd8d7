package level.travel.model.enums

import com.google.gson.annotations.SerializedName

enum class VisaServiceType {
    /**
     * Паспорт подходит и услуга не нужна
     */
    @SerializedName("no_visa")
    NO_VISA,

    @SerializedName("visa_full")
    VISA_FULL,

    /**
     * Подготовка документов визы для проверки
     */
    @SerializedName("visa_docs")
    VISA_DOCS
}
