/*
 * Contract for presenters that fill a room screen from one room.
 */
package level.travel.presentation.user_story.tour_feed.modules.room_details.presenter

import level.travel.model.dto.RoomDescriptionDto

interface RoomPresenterContract {
    fun bindRoom(room: RoomDescriptionDto)
}
