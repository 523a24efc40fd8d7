package level.travel.model.enums

import com.google.gson.annotations.SerializedName

/** Источники переходов по диплинкам */
enum class LinkProvider {
    @SerializedName("none")
    NONE,
    @SerializedName("apps_flyer")
    APPS_FLYER,
    /**
     * The constant is spelled APP_METRIKA, its SerializedName string app_metrica; keep both as is.
     */
    @SerializedName("app_metrica")
    APP_METRIKA,
    @SerializedName("firebase")
    FIREBASE,
    @SerializedName("level_travel")
    LEVEL_TRAVEL,
    @SerializedName("mind_box")
    MIND_BOX
}
