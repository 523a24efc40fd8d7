/*
 * Shows a hotel's tour offers with a compact search bar. Android lifecycle callbacks drive a
 * presenter, and the presenter's NorreNoView calls are answered by writing to a data-binding
 * layout. The presenter must be assigned from outside before onCreate, which hands it the search
 * and offers view models and the screen arguments that newInstance wrote. onCreateView binds the
 * offers view model and sends retry clicks back to the presenter. Resume, view creation, pause,
 * unhide and destroy each forward one presenter call.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.NorreNoBinding2
import io.reactivex.disposables.CompositeDisposable
import level.travel.R
import level.travel.model.dto.HotelDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CompactSearchOverlay
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchMode
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.presentation.NorreNoPresenter
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.HotelOfferViewModel
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.NorreNoViewModel
import level.travel.presentation.util.extensions.handleBackNavigation
import level.travel.presentation.util.extensions.shareText
import level.travel.presentation.util.extensions.showCompactSearch
import level.travel.presentation.util.extensions.showTooltip

class NorreNoFragment : ViewModelLayoutFragment(), NorreNoView,
    BackPressHandler {

    /**
     * Assigned only in onCreateView, so showScreen, showOverlay, hideOverlay and consumeBackPress
     * need the view to have been created first.
     */
    private lateinit var binding: NorreNoBinding2

    private val compactSearchViewModel by viewModels<SearchSubjectsViewModel>()
    /**
     * Both view models are scoped to this fragment through viewModels, so their state is kept
     * across configuration changes.
     */
    private val norreNoViewModel by viewModels<NorreNoViewModel>()

    private val disposables = CompositeDisposable()
    /**
     * Read in onCreate, so it must be set between construction and onCreate; otherwise the first
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: NorreNoPresenter

    override fun showScreen(screenViewModel: HotelOfferViewModel) {
        binding.setRoomFilter(screenViewModel)
    }

    override fun onBackPressed(): Boolean {
        return handleBackNavigation { consumeBackPress() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.showCompactSearch(compactSearchViewModel)

        // The !! on TOUR_REQUEST and HOTEL_NAME throws a NullPointerException unless the fragment
        // was built with those keys, as newInstance does.
        val tourRequest = requireArguments().getParcelable<TourRequestPlainObject>("TOUR_REQUEST")!!
        val hotelTour = requireArguments().getParcelable<HotelTourDto?>("TOUR")
        // The safe cast gives null when TOUR_FILTER is absent or holds another type.
        val tourFilter = requireArguments().getSerializable("TOUR_FILTER") as? TorlaVelDto
        val hotelId = requireArguments().getInt("HOTEL_ID")
        val hotelTitle = requireArguments().getString("HOTEL_NAME")!!
        val hotel = requireArguments().getParcelable<HotelDto?>("HOTEL")
        // Undoes the -1 sentinel from newInstance: a stored -1 becomes null, while 0 or 12 pass
        // through; a bundle with no REVIEWS_COUNT key reads as 0, not null.
        val reviewCount = requireArguments().getInt("REVIEWS_COUNT").takeIf { it >= 0 }

        presenter.showOffers(
            norreNoViewModel,
            tourRequest,
            hotelTour,
            tourFilter,
            hotelId,
            hotelTitle,
            hotel,
            reviewCount
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_hotel_offers,
            container,
            false
        )

        // Tapping the search parameters view asks the presenter to retry.
        binding.searchParams.paramsView.onClick = { presenter.onRetry() }
        binding.setOffersViewModel(norreNoViewModel)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once disposed, the CompositeDisposable also disposes anything added to it later.
        disposables.dispose()
        presenter.showEmpty()
    }

    override fun openUri(uri: Uri) {
        // The URI is passed on as text to shareText rather than being launched.
        shareText(uri.toString())
    }

    override fun showTooltip(type: TooltipContent) {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.let { it.showTooltip(type) }
    }

    override fun openTourSearch(tourRequest: TourRequestPlainObject) {
        showCompactSearch(tourRequest, CompactSearchMode.OFFERS)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the switch to shown reaches the presenter; hiding is ignored.
        if (hidden) return

        presenter.onOfferClicked()
    }

    override fun hideOverlay() {
        // with makes CompactSearchOverlay the implicit receiver for the visibility call on the
        // bottom bar.
        with(CompactSearchOverlay) {
            binding.bottomBar.setCompactSearchVisibility(false)
        }
    }

    override fun showOverlay() {
        with(CompactSearchOverlay) {
            binding.bottomBar.setCompactSearchVisibility(true)
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.navigateBack()
    }

    /**
     * onViewCreated runs before onResume, so hideLoading is called first and the showLoading here
     * is the later of the two calls.
     */
    override fun onResume() {
        super.onResume()
        presenter.showLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.hideLoading()
    }

    // Back press is consumed only while the content frame is shown.
    private fun consumeBackPress(): Boolean {
        val isOverlayShown = binding.contentFrame.isVisible
        // A consumed press also switches the presenter to its error state before true is returned.
        if (isOverlayShown) {
            presenter.showError()
        }
        return isOverlayShown
    }

    companion object {
        fun newInstance(
            tourRequest: TourRequestPlainObject,
            hotelTour: HotelTourDto?,
            torlaVel: TorlaVelDto?,
            hotelId: Int,
            hotelTitle: String,
            hotel: HotelDto?,
            reviewCount: Int?
        ) = NorreNoFragment().apply {
            // bundleOf keeps the nullable hotelTour, torlaVel and hotel as null entries, which
            // onCreate reads back as null.
            arguments = bundleOf(
                "TOUR_REQUEST" to tourRequest,
                "TOUR" to hotelTour,
                "TOUR_FILTER" to torlaVel,
                "HOTEL_ID" to hotelId,
                "HOTEL_NAME" to hotelTitle,
                "HOTEL" to hotel,
                // -1 stands for a missing review count
                "REVIEWS_COUNT" to (reviewCount ?: -1)
            )
        }
    }
}
