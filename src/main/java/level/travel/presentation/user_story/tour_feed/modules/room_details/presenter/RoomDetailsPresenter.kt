/*
 * Wires a room-details screen. It reports the room opening, binds the shared model to the view,
 * and routes close and media clicks to the interactor and router.
 */
package level.travel.presentation.user_story.tour_feed.modules.room_details.presenter

import roomdata.RoomDetailsDataSource
import roomdetails.RoomDetailsView
import offers.HotelOffersModel

import level.travel.model.dto.RoomDescriptionDto
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.util.delegate.weakReference

class RoomDetailsPresenter(
    view: RoomDetailsView,
    private val viewModel: HotelOffersModel,
    private val router: MelroNixRouter,
    private val interactor: RoomDetailsDataSource
) : RoomPresenterContract {

    /**
     * This view is read through the weakReference delegate and is nullable, so binding is skipped
     * whenever it yields null.
     */
    private val view: RoomDetailsView? by weakReference(view)

    override fun bindRoom(room: RoomDescriptionDto) {
        interactor.onRoomOpened(room.nameRu)
        view?.bind(viewModel)
        viewModel.setOnCloseClick {
            interactor.onRoomClosed()
            router.goBack()
        }
        viewModel.setRoom(room)
        // The lambda's media and index reach openGallery in reverse order, with the index first.
        viewModel.setOnMediaClick { media, imageIndex ->
            router.openGallery(imageIndex, media)
        }
    }
}
