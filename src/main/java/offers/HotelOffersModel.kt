package offers

import androidx.databinding.BaseObservable
import level.travel.model.dto.RoomDescriptionDto
import level.travel.presentation.user_story.tour_feed.modules.gallery.Media

/**
 * The room description screen's model (fragment_room_details): the room shown, its title, and the
 * close and photo actions that RoomDetailsPresenter sets. Each change notifies the bound layout.
 */
class HotelOffersModel : BaseObservable() {

    var room: RoomDescriptionDto? = null
        private set

    var onCloseClick: (() -> Unit)? = null
        private set

    var onMediaClick: ((ArrayList<Media>, Int) -> Unit)? = null
        private set

    /** The room's Russian name, as the offers list shows it. */
    val title: String?
        get() = room?.nameRu

    fun setRoom(room: RoomDescriptionDto) {
        this.room = room
        notifyChange()
    }

    fun setOnCloseClick(action: () -> Unit) {
        onCloseClick = action
        notifyChange()
    }

    fun setOnMediaClick(action: (ArrayList<Media>, Int) -> Unit) {
        onMediaClick = action
        notifyChange()
    }
}
