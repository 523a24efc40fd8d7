/*
 * Hosts the picker screen. newInstance packs the adult count and kid ages into arguments,
 * onCreateView inflates the binding with a hidden kid bottom sheet, and onViewCreated passes the
 * arguments to the presenter and wires the buttons and the age wheel to it. presenter is lateinit
 * and is used in onViewCreated, so it must be set before then. The chosen counts leave through the
 * viewModel property's adultsAndKids value, not through a callback. Any move of the sheet to
 * hidden calls presenter.onShow.
 */
package level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.binding.AdultsAndKidsBinding
import reference.AdultsAndKidsFragmentViewModel

import level.travel.R
import level.travel.model.dto.AdultsAndKidsDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.CenterHelper
import level.travel.presentation.components.KidAgeScrollListener
import level.travel.presentation.components.KidAgeSnapHelper
import level.travel.presentation.parentViewModels
import level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view_model.AdultsAndKidsViewModel

class AdultsAndKidsFragmentOld : ViewModelLayoutFragment(), AdultsAndKidsViewInputOld {
    companion object {
        fun newInstance(tourRequest: TourRequestPlainObject): AdultsAndKidsFragmentOld {
            val args = Bundle().apply {
                putInt("ADULTS", tourRequest.adults)
                // as? gives null when kidsNumberAndAges is not an ArrayList, so "KIDS" is then
                // stored as null.
                putIntegerArrayList("KIDS", tourRequest.kidsNumberAndAges as? ArrayList<Int>)
            }

            return AdultsAndKidsFragmentOld().apply {
                arguments = args
            }
        }
    }

    private val viewModel: AdultsAndKidsFragmentViewModel by parentViewModels()
    lateinit var presenter: AdultsAndKidsPresenterInputOld
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<CardView>
    lateinit var binding: AdultsAndKidsBinding

    override fun showResult(data: AdultsAndKidsDto) {
        viewModel.adultsAndKids.value = data
    }

    override fun bindViewModel(viewModel: AdultsAndKidsViewModel) {
        binding.setViewModel(viewModel)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_adults_and_kids, viewGroup, false
        )
        // Starts hidden. Any later move to STATE_HIDDEN, by swipe or closeKidSheet, calls
        // presenter.onShow, which re-checks all kids and shows the add button.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.addKidSheet).apply {
            state = BottomSheetBehavior.STATE_HIDDEN
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        presenter.onShow()
                    }
                }
            })
        }
        binding.adultsList.itemAnimator = null
        return binding.root
    }

    override fun setKidsSheetExpanded(isExpanded: Boolean) {
        // "Expanded" maps to STATE_COLLAPSED, and the age listener in onViewCreated accepts picks
        // only in that state.
        bottomSheetBehavior.state =
            if (isExpanded) BottomSheetBehavior.STATE_COLLAPSED
            else BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // requireArguments() throws if no arguments were set, so the fragment must be created
        // through newInstance.
        presenter.loadInitialState(requireArguments())
        KidAgeSnapHelper().attachToRecyclerView(binding.recyclerKidAge)
        // The centered adapter position is passed on as the age itself. For example, centering
        // position 3 selects age 3.
        CenterHelper(CenterHelper.ScrollState.SCROLL).attachToRecyclerView(binding.recyclerKidAge) { position ->
            // Age picks only count while the kid sheet is shown
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                presenter.onKidAgeSelected(position)
            }
        }
        binding.recyclerKidAge.addOnScrollListener(KidAgeScrollListener())
        binding.cancelButton.setOnClickListener { presenter.onCancel() }
        binding.incrementButton.setOnClickListener { presenter.incrementAdults() }
        binding.decrementButton.setOnClickListener { presenter.decrementAdults() }
        binding.addKidButton.setOnClickListener { presenter.openKidSheet() }
        binding.applyButton.setOnClickListener { presenter.closeKidSheet() }
        binding.confirmButton.setOnClickListener { presenter.onConfirm() }
    }

    override fun scrollToKidAge(age: Int) {
        // Uses the same mapping in reverse, centering the list item whose position equals the age.
        CenterHelper.centerPosition(binding.recyclerKidAge, age)
    }
}
