package departurecity

import level.travel.model.plain_object.CityPlainObject
import tb.v_2

/**
 * Analytics and city-list access for the departure city selection screen.
 */
interface DepartureCityPresenter {
    fun trackScreenOpened()
    fun trackScreenClosed()
    fun trackScreenView(screenName: String)
    fun getCities(): v_2<List<CityPlainObject>>
}
