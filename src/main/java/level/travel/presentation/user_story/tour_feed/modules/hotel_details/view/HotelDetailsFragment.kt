/*
 * Shows a hotel's details screen as a fragment that acts as the view of an injected presenter and
 * leaves the decisions to it. newInstance packs the creation arguments. onCreate first binds the
 * compact search view model and then unpacks those arguments into one presenter.showTourRequest
 * call. The presenter then drives the screen through the view callbacks: showScreen feeds the data
 * binding, setLoading and showError raise or hide two bottom sheets, and showMapLocation asks the
 * map for a snapshot whose result goes back to the presenter. The map view lives in the binding,
 * so the binding must exist from onCreateView until onDestroyView, where the map gets its
 * lifecycle calls.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import level.travel.R
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.components.features.utils.ErrorMessages.toErrorTitleAndMessage
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CompactSearchOverlay
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchMode
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation.HotelDetailsPresenter
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelDetailsScreenViewModel
import level.travel.presentation.util.extensions.handleBackNavigation
import level.travel.presentation.util.extensions.shareText
import level.travel.presentation.util.extensions.showCompactSearch
import level.travel.presentation.util.extensions.showTooltip
import app.binding.HotelDetailsBinding4

class HotelDetailsFragment : ViewModelLayoutFragment(), HotelDetailsView, BackPressHandler {

    companion object {
        /**
         * Builds the fragment with its inputs in the arguments bundle; only tourRequest is
         * required, and the nullable values are stored as null entries.
         */
        fun newInstance(
            tourRequest: TourRequestPlainObject,
            groupedHotel: GroupedHotelDto? = null,
            tour: HotelTourDto? = null,
            tourFilter: TorlaVelDto? = null,
            withNavBarPadding: Boolean = true,
            isReadOnly: Boolean = false
        ): HotelDetailsFragment = HotelDetailsFragment().apply {
            // These keys must match the ones read in onCreate; bundleOf chooses the put method by
            // runtime type, which is why TOUR_FILTER is read back with getSerializable while the
            // others use getParcelable.
            arguments = bundleOf(
                "TOUR_REQUEST" to tourRequest,
                "GROUPED_HOTEL" to groupedHotel,
                "TOUR" to tour,
                "TOUR_FILTER" to tourFilter,
                "WITH_NAV_BAR_PADDING" to withNavBarPadding,
                "IS_READ_ONLY" to isReadOnly
            )
        }
    }

    /**
     * Must already be set when onCreate runs, because onCreate calls it before reading anything
     * else.
     */
    @Inject
    lateinit var presenter: HotelDetailsPresenter
    /**
     * Scoped to this fragment and created lazily on first access, which is the bindCompactSearch
     * call in onCreate.
     */
    private val compactSearchViewModel: SearchSubjectsViewModel by viewModels()
    /**
     * Assigned in onCreateView; any callback that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HotelDetailsBinding4
    /**
     * Disposed in onDestroy; RxJava disposes anything added to a disposed CompositeDisposable at
     * once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Both sheet behaviors are created hidden in onCreateView and are shown only by setLoading and
     * showError.
     */
    private lateinit var bottomSheetEmptyBehavior: BottomSheetBehavior<CardView>
    private lateinit var bottomSheetErrorBehavior: BottomSheetBehavior<CardView>

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bindCompactSearch(compactSearchViewModel)
        // After recreation, the values come from the saved state instead of the original
        // arguments, so the same keys must be readable there; missing booleans read as false.
        val arguments = savedInstanceState ?: requireArguments()
        // Typed bundle getters are only available from API 33
        presenter.showTourRequest(
            tourRequest = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("TOUR_REQUEST", TourRequestPlainObject::class.java)
            } else {
                // Before API 33 the untyped getter is safe-cast, so a value of the wrong type
                // becomes null; for TOUR_REQUEST that null throws IllegalArgumentException and
                // stops creation.
                arguments.getParcelable<Parcelable>("TOUR_REQUEST") as? TourRequestPlainObject
            }) ?: throw IllegalArgumentException("No parcelable value found for key: TOUR_REQUEST"),
            groupedHotel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("GROUPED_HOTEL", GroupedHotelDto::class.java)
            } else {
                arguments.getParcelable<Parcelable>("GROUPED_HOTEL") as? GroupedHotelDto
            },
            tour = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("TOUR", HotelTourDto::class.java)
            } else {
                arguments.getParcelable<Parcelable>("TOUR") as? HotelTourDto
            },
            tourFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable("TOUR_FILTER", TorlaVelDto::class.java)
            } else {
                arguments.getSerializable("TOUR_FILTER") as? TorlaVelDto
            },
            withNavBarPadding = arguments.getBoolean("WITH_NAV_BAR_PADDING"),
            isReadOnly = arguments.getBoolean("IS_READ_ONLY"),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The sheets can only be looked up after inflation, since BottomSheetBehavior.from needs
        // the card views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hotel_details, container, false)
        bottomSheetEmptyBehavior = BottomSheetBehavior.from(binding.firstCard).apply {
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        bottomSheetErrorBehavior = BottomSheetBehavior.from(binding.secondCard).apply {
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        // A retry reloads through the presenter, which reports back through setLoading, showError
        // and showScreen.
        binding.errorView.onClickRetry = {
            presenter.showHotelDetails()
        }
        // The map receives the saved state here and its destroy call in onDestroyView, so its life
        // follows the view rather than the fragment.
        binding.mapView.onCreate(savedInstanceState)
        // Tapping the header parameters shows the compact search overlay, the same as onRetry.
        binding.hotelHeaderView.paramsView.onClick = { onRetry() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses the view's lifecycle owner, so observation stops when the view is destroyed even
        // though the fragment may live on.
        presenter.observeLifecycle(viewLifecycleOwner)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        binding.mapView.onSaveInstanceState(outState)
        presenter.restoreState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        presenter.showProgress()
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun showScreen(viewModel: HotelDetailsScreenViewModel) {
        binding.setViewModel(viewModel)
    }

    override fun openUri(uri: Uri) {
        shareText(uri.toString())
    }

    override fun openTourRequest(tourRequest: TourRequestPlainObject) {
        showCompactSearch(tourRequest, CompactSearchMode.HOTEL)
    }

    override fun showMapLocation(latitude: Double, longitude: Double) {
        // The snapshot result reaches the presenter asynchronously; the binding must still exist
        // when this is called.
        binding.mapView.snapshot(latitude, longitude, 9.0) {
            presenter.showHotelImage(it)
        }
    }

    override fun showTooltip(type: TooltipContent) {
        activity?.showTooltip(type)
    }

    override fun onClose() {
        // with brings the overlay object's setCompactSearchVisibility extension into scope for
        // contentLayout.
        with(CompactSearchOverlay) {
            binding.contentLayout.setCompactSearchVisibility(false)
        }
    }

    override fun onRetry() {
        with(CompactSearchOverlay) {
            binding.contentLayout.setCompactSearchVisibility(true)
        }
    }

    override fun onBack() {
        binding.bottomContainer.setOnClickListener { presenter.onSearchApplied() }
    }

    override fun setLoading(loading: Boolean) {
        // Hideable is updated before the state because BottomSheetBehavior does not hide a sheet
        // that is not hideable. For example, loading = true gives a non-hideable, collapsed sheet,
        // and false makes it hideable and then hidden.
        bottomSheetEmptyBehavior.isHideable = !loading
        bottomSheetEmptyBehavior.state = if (loading) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_HIDDEN
        }
        // Only the bottom padding changes, and it is chosen by the same flag as the sheet state so
        // the two stay in step.
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            resources.getDimensionPixelSize(if (loading) {
                R.dimen.list_item_height_hotel_detail_error
            } else {
                R.dimen.list_item_height_large
            })
        )
    }

    override fun showError(e: Throwable?) {
        // A null error means hide the sheet; the texts are not cleared then, so they keep the last
        // error's wording.
        val hasError = e != null
        if (e != null) {
            val (title, message) = toErrorTitleAndMessage(requireContext(), e)
            binding.subtitleText.text = title
            binding.titleText.text = message
        }
        // Same order as in setLoading: e = null leaves the sheet hideable and then sets it hidden,
        // while a non-null error pins it collapsed.
        bottomSheetErrorBehavior.isHideable = !hasError
        bottomSheetErrorBehavior.state = if (hasError) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_HIDDEN
        }
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            resources.getDimensionPixelSize(if (hasError) {
                R.dimen.list_item_height_hotel_detail_error
            } else {
                R.dimen.list_item_height_large
            })
        )
    }

    /**
     * The lambda returns true, after calling presenter.hideProgress, only while headerContainer is
     * visible; in every other case it returns false.
     */
    override fun onBackPressed(): Boolean = handleBackNavigation {
        when {
            binding.headerContainer.isVisible -> {
                presenter.hideProgress()
                true
            }
            else -> false
        }
    }
}
