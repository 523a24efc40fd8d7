/*
 * Forwards the search screen's lifecycle to a presenter assigned from outside, which drives the
 * screen back through SearchTourView. onCreate binds the compact-search view model and then
 * initializes the presenter. Each onStart refreshes data and launches the suspending tour load.
 * onPause stops the background video. setupWithViewModel keeps the coupon card in step with the
 * view model's coupon flow, and sends the card's open and clear actions to a popup and to
 * deletion.
 */
package level.travel.presentation.user_story.search_tour.modules.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.AbstractSearchTourBinding
import kotlinx.coroutines.launch
import level.travel.R
import level.travel.business_logic.extensions.launchAndCollect
import level.travel.business_logic.mapper.CouponMapper
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.user_story.popup.coupon.CouponPopupFragment
import level.travel.presentation.user_story.search_tour.modules.search.view_model.CouponViewModel
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchMode
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel
import level.travel.presentation.util.extensions.ActionCallback
import level.travel.presentation.util.extensions.handleBackNavigation
import level.travel.presentation.util.extensions.showCompactSearch
import level.travel.presentation.util.extensions.showPopupFromActivity

class SearchTourFragment : ViewModelLayoutFragment(), SearchTourView, BackPressHandler, ActionCallback {

    /**
     * Must be assigned before onCreate, which reads it first; an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: SearchTourPresenterContract

    /**
     * Scoped to this fragment, so the instance survives configuration changes before it is handed
     * to the presenter.
     */
    private val compactSearchViewModel : SearchSubjectsViewModel by viewModels<SearchSubjectsViewModel>()

    override fun onBackPressed(): Boolean = handleBackNavigation()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound before initialize so that the presenter already holds the view model while it
        // initializes.
        presenter.bindViewModel(compactSearchViewModel)
        presenter.initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container:
        ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_tour, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onViewDestroyed()
    }

    override fun openCompactSearch(tourRequest: TourRequestPlainObject) {
        showCompactSearch(tourRequest, CompactSearchMode.MAIN)
    }

    override fun setVideoPlaying(playing: Boolean) {
        // Each start opens a fresh raw-resource descriptor, loops it and plays it; stopping only
        // calls stop.
        if (playing) {
            with(binding.searchVideo) {
                setDataSource(this.resources.openRawResourceFd(R.raw.search_tour_video))
                setLooping(true)
                play()
            }
        } else {
            binding.searchVideo.stop()
        }
    }

    override fun onPause() {
        super.onPause()
        // Any restart after a pause must come from a later setVideoPlaying(true) call.
        setVideoPlaying(false)
    }

    override fun onStart() {
        super.onStart()
        presenter.refreshData()
        // Runs in the fragment's lifecycleScope, so the load is cancelled when the fragment is
        // destroyed, not when its view is.
        lifecycleScope.launch {
            presenter.loadTours()
        }
    }

    override fun onComplete() {
        presenter.refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onViewReady()
    }

    override fun setupWithViewModel(viewModel: CouponViewModel) {
        binding.setSearchModel(viewModel)
        val coroutineScope = viewLifecycleOwner.lifecycleScope

        // Collection is tied to the view lifecycle and ends at onDestroyView. A null coupon clears
        // the card; otherwise it is mapped to a plain object and then to a DTO.
        coroutineScope.launchAndCollect(viewModel.coupons) { _, coupon ->
            binding.couponCard.coupon = coupon?.toPlainObject()?.let { CouponMapper.toDto(it) }
        }

        binding.couponCard.openPopup = { coupon ->
            requireActivity().showPopupFromActivity(CouponPopupFragment.newInstance(coupon))
        }

        binding.couponCard.clearCouponData = {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.deleteCoupon(it)
            }
        }
    }

    companion object {
        fun newInstance(): SearchTourFragment = SearchTourFragment()
    }

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: AbstractSearchTourBinding
}
