/*
 * Navigation requests go in through navigate, navigateBack and clear, and come out to a collector
 * of events.
 */
package app.tour.navigation

import app.tour.navigation.TourNavigatorImpl.NavEvent
import app.tour.navigation.TourNavigatorImpl.Route
import kotlinx.coroutines.flow.SharedFlow

interface TourNavigator {
    val events: SharedFlow<NavEvent>
    fun navigate(navTarget: Route)
    fun navigateBack()
    fun clear()
}
