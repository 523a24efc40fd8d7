package level.travel.model.enums

import f8.c_2

/** Источники переходов по диплинкам */
enum class LinkProvider {
    @c_2("none")
    NONE,
    @c_2("apps_flyer")
    APPS_FLYER,
    /**
     * The constant is spelled APP_METRIKA, its c_2 string app_metrica; keep both as is.
     */
    @c_2("app_metrica")
    APP_METRIKA,
    @c_2("firebase")
    FIREBASE,
    @c_2("level_travel")
    LEVEL_TRAVEL,
    @c_2("mind_box")
    MIND_BOX
}
