package roomdetails

import offers.HotelOffersModel

/** The room description screen as RoomDetailsPresenter sees it. */
interface RoomDetailsView {
    fun bind(viewModel: HotelOffersModel)
}
