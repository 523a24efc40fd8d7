/*
 * Defines the departure city screen's analytics calls and a single-shot load of the city list.
 */
package departurecity

import level.travel.model.plain_object.CityPlainObject
import io.reactivex.Single

interface DepartureCityPresenter {
    fun trackScreenOpened()
    fun trackScreenClosed()
    fun trackScreenView(screenName: String)
    fun getCities(): Single<List<CityPlainObject>>
}
