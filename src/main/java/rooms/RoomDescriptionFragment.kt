/*
 * A fragment whose only argument is the room, stored as a Parcelable under ROOM. onCreateView
 * inflates the data-binding layout, onViewCreated reads the room back and passes it to the
 * presenter, and the presenter answers through bind with the model the layout uses. bind therefore
 * relies on binding already being set.
 */
package rooms

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.binding.NorreNoBinding
import javax.inject.Inject
import level.travel.R
import level.travel.model.dto.RoomDescriptionDto
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.user_story.tour_feed.modules.room_details.presenter.RoomDetailsPresenter
import offers.HotelOffersModel
import roomdetails.RoomDetailsView

/**
 * A room of a hotel offer: its photos, name, area, description and facilities. The router opens it
 * with the room to show; the toolbar closes it.
 */
class RoomDescriptionFragment : ViewModelLayoutFragment(), RoomDetailsView {

    companion object {
        fun newInstance(room: RoomDescriptionDto) = RoomDescriptionFragment().apply {
            arguments = bundleOf("ROOM" to room)
        }
    }

    @Inject
    lateinit var presenter: RoomDetailsPresenter

    private lateinit var binding: NorreNoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_room_details, container, false)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From API 33 the typed getParcelable is used; older versions use the deprecated untyped
        // call, hence the suppression, with a safe cast.
        val room = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("ROOM", RoomDescriptionDto::class.java)
        } else {
            requireArguments().getParcelable<Parcelable>("ROOM") as? RoomDescriptionDto
        }
        // A missing or wrongly typed argument fails here, with this message, instead of later in
        // the presenter.
        presenter.bindRoom(requireNotNull(room) { "No room to show" })
    }

    override fun bind(viewModel: HotelOffersModel) {
        binding.setModel(viewModel)
    }
}
