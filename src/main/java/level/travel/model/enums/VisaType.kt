package level.travel.model.enums

import com.google.gson.annotations.SerializedName

enum class VisaType {
    @SerializedName("schengen")
    SCHENGEN,

    /**
     * Виза, которую выдают в визовом центре
     */
    @SerializedName("visa")
    VISA,

    /**
     * Онлайн виза
     */
    @SerializedName("online")
    ONLINE,

    /**
     * Виза по приезду
     */
    @SerializedName("on_arrival")
    ON_ARRIVAL,

    /**
     * Ни один из вышеперечисленных вариантов
     */
    @SerializedName("none")
    NONE
}
