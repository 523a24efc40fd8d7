package level.travel.business_logic.service.apps_flyer

/**
 * Abstraction over AppsFlyer property storage.
 */
interface AppsFlyerPropertyStore {

    /**
     * The value is untyped, so any object can be stored.
     */
    fun putProperty(key: String, value: Any?)

    fun removeProperty(key: String)
}
