/*
 * Turns navigation calls into NavEvent values on a shared flow that a screen collects; each Route
 * turns its path and optional request data into a url.
 */
package app.tour.navigation

import app.navigation.toNavArgument
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import level.travel.model.plain_object.TourRequestPlainObject

class TourNavigatorImpl : TourNavigator {
    sealed class NavEvent {
        object Clear : NavEvent()
        object Back : NavEvent()
        class Navigate(val route: Route) : NavEvent()
    }

    sealed class Route(path: String, data: TourRequestPlainObject?) {
        object MainRoute : Route("main", null)
        class DestinationRoute(data: TourRequestPlainObject) : Route("destination", data) {
            companion object
        }
        class DepartureRoute(data: TourRequestPlainObject) : Route("departure", data) {
            companion object
        }
        class CalendarRoute(data: TourRequestPlainObject) : Route("calendar", data) {
            companion object
        }
        class PeopleRoute(data: TourRequestPlainObject) : Route("people", data) {
            companion object
        }

        /**
         * A DestinationRoute gives "destination/" followed by the converted data; MainRoute, or
         * data that converts to null, gives just the path.
         */
        val url: String = path + "${data?.toNavArgument()?.let { "/$it" } ?: ""}"
    }

    /**
     * With no replay, events sent while nothing collects are lost; with a collector, one extra
     * slot lets tryEmit succeed without suspending, and it drops the event when that slot is full.
     */
    private val _events = MutableSharedFlow<NavEvent>(extraBufferCapacity = 1)

    override val events: SharedFlow<NavEvent>
        get() = _events.asSharedFlow()

    override fun navigate(navTarget: Route) {
        _events.tryEmit(NavEvent.Navigate(navTarget))
    }

    override fun navigateBack() { _events.tryEmit(NavEvent.Back) }

    override fun clear()  { _events.tryEmit(NavEvent.Clear) }
}
