package roomdata

import analytics2.AnalyticsTracker
import javax.inject.Inject
import level.travel.model.analytic_objects.hotel_room.HotelRoomAnalyticObject

/** Reports the room description screen: which room was opened, and its closing. */
class RoomDetailsDataSource @Inject constructor(
    private val analytics: AnalyticsTracker
) {
    fun onRoomOpened(name: String) {
        analytics.logEventWithParams("screen_view", "HotelRoom" to HotelRoomAnalyticObject(name))
    }

    fun onRoomClosed() {
        analytics.logBackButtonClick("HotelRoom")
    }
}
