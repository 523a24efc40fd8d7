package analytics2

import level.travel.model.analytic_objects.screen.ScreenAnalyticObject

/**
 * Интерфейс для работы с аналитикой.
 */
interface AnalyticsTracker {

    /**
     * Отправка события аналитики.
     *
     * @param eventName Название события.
     * @param params Параметры события.
     */
    fun logEvent(eventName: String, params: Map<String, Any>)

    /**
     * Логирование названия отображаемого экрана.
     *
     * @param screenName Название экрана.
     */
    fun logScreenView(screenName: String) {
        // The screen name itself is the map key, not "screen". This lets the implementation detect
        // screen goals by key lookup.
        logEventWithParams(
            eventName = "screen_view",
            screenName to ScreenAnalyticObject(screenName = screenName)
        )
    }

    /**
     * Логирование нажатия на кнопку "Применить".
     *
     * @param screenName Название экрана.
     */
    fun logApplyButtonClick(screenName: String) {
        logEventWithParams(
            eventName = "button.apply click",
            params = arrayOf("screen" to screenName)
        )
    }

    /**
     * Логирование нажатия на кнопку "Назад".
     *
     * @param screenName Название экрана.
     */
    fun logBackButtonClick(screenName: String) {
        logEventWithParams(
            eventName = "button.back click",
            params = arrayOf("screen" to screenName)
        )
    }

    /**
     * Отправка события аналитики.
     *
     * @param eventName Название события.
     * @param params Параметры события.
     */
    fun logEventWithParams(eventName: String, vararg params: Pair<String, Any>) {
        // An empty vararg gives an empty map. With duplicate keys, the last pair wins.
        logEvent(eventName, params.toMap())
    }

    /**
     * Отправка события аналитики по нажатию на кнопку отмены действия.
     *
     * @param screenName Название экрана, на котором производится действие.
     */
    fun logCancelButtonClick(screenName: String) {
        // The event names here are sent exactly as written, dot and space included, so reports
        // group on these literal strings.
        logEventWithParams(
            eventName = "button.cancel click",
            params = arrayOf("screen" to screenName)
        )
    }

    /**
     * Отправка кастомного события аналитики.
     */
    fun logSafeEvent(
        actionRequiresLogging: String,
        objectWithParams: Any?,
        parametersListKey: String? = null,
        lastFilterKey: String? = null
    )
}
