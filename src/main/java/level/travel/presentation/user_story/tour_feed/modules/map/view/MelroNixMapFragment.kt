package level.travel.presentation.user_story.tour_feed.modules.map.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.binding.MelroNixCellBinding2
import map.loading.MapLoadingState
import level.travel.R
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixCellViewModel
import level.travel.presentation.user_story.tour_feed.modules.map.map.HotelMapController
import level.travel.presentation.user_story.tour_feed.modules.map.presenter.MelroNixMapPresenter
import level.travel.presentation.util.extensions.hideView
import level.travel.presentation.util.extensions.showTooltip
import level.travel.presentation.util.extensions.showView
import markers.HotelMarkerEntry

class MelroNixMapFragment : BaseFragment(), TourMapView, BackPressHandler {
    companion object Factory {
        val FACTORY: Factory get() = this

        fun newInstance(tourRequest: TourRequestPlainObject,
                        filter: TorlaVelDto,
                        hotels: List<GroupedHotelDto> = emptyList()): Fragment {
            return MelroNixMapFragment().apply {
                arguments = bundleOf("TOUR_REQUEST" to tourRequest,
                    "TOUR_FEED_FILTER" to filter,
                    "GROUPED_HOTELS" to ArrayList(hotels))
            }
        }
    }

    /**
     * Must be assigned before onCreate, which calls setup on it.
     */
    lateinit var presenter: MelroNixMapPresenter

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private var mapDelegate: HotelMapController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments setup is skipped entirely. With arguments, each key is required and a
        // missing one throws.
        arguments?.apply {
            val tourRequest = getParcelable<TourRequestPlainObject>("TOUR_REQUEST")!!
            val filter = getSerializable("TOUR_FEED_FILTER") as TorlaVelDto
            val grouped = getParcelableArrayList<GroupedHotelDto>("GROUPED_HOTELS")!!

            presenter.loadTours(
                tourRequest, filter, grouped
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<MelroNixCellBinding2>(
            inflater, R.layout.fragment_tour_feed_map, container, false)
        this.binding = binding

        bottomSheetBehavior = BottomSheetBehavior.from(binding.frameBottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        binding.buttonBack.setOnClickListener {
            activity?.onBackPressed()
        }
        setupMapControls()

        return binding.root
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The MapView is created in onViewCreated, so it is destroyed with the view rather than in
        // onDestroy.
        binding.mapView.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // mapDelegate stays null until getMapAsync delivers the map, so early resumes skip this.
        mapDelegate?.enableInteraction()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        mapDelegate?.disableInteraction()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapView.apply {
            onCreate(savedInstanceState)
            getMapAsync { mapboxMap ->
                val controller = HotelMapController(
                    map = mapboxMap, onHotelSelected = presenter::onHotelClicked,
                    onClusterClick = presenter::onMapOpened,
                    onMissClick = presenter::clearSelectedHotel)

                mapDelegate = controller

                // Enabled here too because onResume may already have run before the map was ready.
                controller.enableInteraction()
                presenter.onViewShown()
            }
        }
    }

    /**
     * presenter.onHidden is only called when the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            presenter.onViewHidden()
        }
    }

    /**
     * Before the map is ready the hotels are dropped, not queued.
     */
    override fun showHotels(hotelLocations: List<HotelMarkerEntry>): Unit =
        mapDelegate?.showHotels(hotelLocations) ?: Unit

    override fun showHotelDetails(
        hotel: GroupedHotelDto,
        request: TourRequestPlainObject,
        filtered: Boolean,
        animate: Boolean,
    ) {
        // Deferring only applies when animating. Without animation the sheet content is swapped in
        // place even if it is already expanded.
        if (animate && bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            // Show the hotel again once the open sheet has been hidden
            bottomSheetBehavior.setOnHiddenListener {
                // The re-call repeats the state check, so the hotel is only shown once the sheet
                // is no longer expanded.
                showHotelDetails(hotel, request, filtered, animate)
            }
        } else {
            val viewModel = MelroNixCellViewModel(
                hotel = hotel,
                expanded = true,
                available = filtered,
                tourRequest = request,
                onClickItem = {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    presenter.onHotelSelected(hotel)
                },
                onClickTooltip = { tooltip ->
                    activity?.let {
                        it.showTooltip(tooltip)
                    }
                },
                onClickAdjacentTourItem = { tour ->
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    presenter.onAdjacentTourClicked(hotel, tour)
                },
                onChangeImagePage = {
                },
                onChangeWish = {
                    presenter.onHotelWishListAction()
                }
            )

            binding.viewModel = viewModel
            // A ViewStub can only be inflated once, so inflation happens on the first hotel shown
            // and is skipped afterwards.
            if (!binding.stubHotel.isInflated) {
                binding.stubHotel.viewStub?.inflate()
            }
            // A visible progress bar means clearMarkers left the sheet in its loading state, so
            // swap back to the hotel content.
            if (binding.progress.visibility == View.VISIBLE) {
                binding.progress.hideView()
                binding.stubHotel.root?.showView()
            }
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun showHotelPreview(hotel: GroupedHotelDto) {
        binding.viewModel?.updateHotel(hotel)
    }

    override fun hideHotelPreview() {
        // This does not change the sheet state itself. It only restores the hotel content, hiding
        // progress, after something else hides the sheet.
        bottomSheetBehavior.setOnHiddenListener {
            binding.progress.hideView()
            if (binding.stubHotel.isInflated) {
                binding.stubHotel.root.showView()
            }
        }
    }

    override fun clearMarkers() {
        // Same deferral as showHotelDetails: the loading state is only shown once the expanded
        // sheet has been hidden.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setOnHiddenListener {
                clearMarkers()
            }
        } else {
            if (binding.stubHotel.isInflated) {
                binding.stubHotel.root.hideView()
            }
            binding.progress.showView()
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun showFilters(viewModel: MapLoadingState) {
        binding.header = viewModel
    }

    override fun fitBounds(minLon: Double, minLat: Double, maxLon: Double, maxLat: Double) {
        mapDelegate?.zoomToBounds(minLon, minLat, maxLon, maxLat)
    }

    override fun onBackPressed(): Boolean {
        // Back is only intercepted while the sheet is expanded. Otherwise false lets the activity
        // handle it.
        val consumed = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
        if (consumed) {
            presenter.clearSelectedHotel()
            hideHotelPreview()
        }

        return consumed
    }

    private fun setupMapControls() {
        // The view's selected state doubles as the layer's visibility flag. Ids not listed are
        // ignored.
        val processHeatMapClick: (View) -> Unit = { view ->
            view.isSelected = !view.isSelected
            when (view.id) {
                R.id.frame_food_and_drinks -> mapDelegate?.setFoodAndDrinksVisible(view.isSelected)
                R.id.frame_shopping -> mapDelegate?.setShoppingVisible(view.isSelected)
                R.id.frame_tourism -> mapDelegate?.setTourismVisible(view.isSelected)
            }
        }

        binding.frameTourism.setOnClickListener(processHeatMapClick)
        binding.frameFoodAndDrinks.setOnClickListener(processHeatMapClick)
        binding.frameShopping.setOnClickListener(processHeatMapClick)

        binding.imageZoomIn.setOnClickListener {
            mapDelegate?.zoomIn()
        }
        binding.imageZoomOut.setOnClickListener {
            mapDelegate?.zoomOut()
        }
    }

    private lateinit var binding: MelroNixCellBinding2
}
