package level.travel.model.enums

import f8.c_2

enum class VisaType {
    @c_2("schengen")
    SCHENGEN,

    /**
     * Виза, которую выдают в визовом центре
     */
    @c_2("visa")
    VISA,

    /**
     * Онлайн виза
     */
    @c_2("online")
    ONLINE,

    /**
     * Виза по приезду
     */
    @c_2("on_arrival")
    ON_ARRIVAL,

    /**
     * Ни один из вышеперечисленных вариантов
     */
    @c_2("none")
    NONE
}
