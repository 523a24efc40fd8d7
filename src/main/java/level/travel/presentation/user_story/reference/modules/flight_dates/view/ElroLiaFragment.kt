/*
 * Hosts the flight-dates picker: a calendar for the start date and a horizontal list for the
 * number of nights. User events go to the injected presenter, and the presenter drives the screen
 * back through the ElroLiaView methods. onCreateView must run first because it creates the
 * binding. onViewCreated then passes the fragment's arguments to presenter.loadArguments. After
 * that the presenter calls setupWithViewModel, showDates, centerNights and scrollCalendarTo. The
 * final choice is written to the view model shared with the parent fragment through submitDates.
 */
package level.travel.presentation.user_story.reference.modules.flight_dates.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ElroLiaBinding
import java.util.Date
import javax.inject.Inject
import level.travel.R
import level.travel.model.dto.ElroLiaDto
import level.travel.model.plain_object.FlightsAndNightsPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.CenterHelper
import level.travel.presentation.components.CenterItemDecoration
import level.travel.presentation.components.CenterSnapHelper
import level.travel.presentation.components.custom_view.calendar.CalendarPickerView
import level.travel.presentation.parentViewModels
import level.travel.presentation.user_story.reference.modules.flight_dates.view_model.ElroLiaViewModel
import level.travel.presentation.util.extensions.animateVisibility
import reference.AdultsAndKidsFragmentViewModel

class ElroLiaFragment : ViewModelLayoutFragment(), ElroLiaView {

    companion object {
        private const val VISIBILITY_GONE = View.GONE

        /**
         * Stores the tour request under "TOUR_REQUEST" and the flag under "HAS_FLEX". The bundle
         * reaches presenter.loadArguments unchanged, so these keys must match the ones read there.
         */
        fun newInstance(tourRequest: TourRequestPlainObject, hasFlex: Boolean): ElroLiaFragment =
            ElroLiaFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("TOUR_REQUEST", tourRequest)
                    putBoolean("HAS_FLEX", hasFlex)
                }
            }
    }

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ElroLiaBinding

    /**
     * Must already be injected when onViewCreated runs, because loadArguments is called there.
     */
    @Inject
    lateinit var presenter: ElroLiaPresenterContract

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_flight_dates, container, false)
        // The nights picker starts hidden. setupLayoutTransitions animates it into view.
        binding.nightsPiker.visibility = VISIBILITY_GONE
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws IllegalStateException if the fragment was built without a
        // bundle, for example not through newInstance.
        presenter.loadArguments(requireArguments())
        binding.accept.setOnClickListener(::onApplyClicked)
        binding.cancel.setOnClickListener(::onResetClicked)

        // The snap helper makes the nights list come to rest with one item centered.
        CenterSnapHelper().apply {
            attachToRecyclerView(binding.recyclerNights)
        }

        binding.recyclerNights.apply {
            addItemDecoration(CenterItemDecoration())
            // With no item animator, list updates apply without change animations.
            itemAnimator = null
        }
    }

    private fun onApplyClicked(view: View) {
        presenter.onApplyClicked()
    }

    private fun onResetClicked(view: View) {
        presenter.onResetClicked()
    }

    private fun isDateDisabled(date: Date?): Boolean {
        return false
    }

    /**
     * With no data, every date is rejected. Otherwise a date passes only when getByDate returns
     * null or an empty list for it.
     */
    private fun isDateSelectable(flightsAndNights: FlightsAndNightsPlainObject?, date: Date): Boolean {
        if (flightsAndNights == null)
            return false

        return flightsAndNights.getByDate(date).isNullOrEmpty()
    }

    /**
     * Shared with the parent fragment; submitDates writes the chosen dates into its elroLia.
     */
    private val viewModel: AdultsAndKidsFragmentViewModel by parentViewModels()

    /**
     * executePendingBindings pushes the view model into the bound views at once, before the
     * calendar is configured. The first filter, isDateDisabled, returns false for every date until
     * showDates replaces it.
     */
    override fun setupWithViewModel(viewModel: ElroLiaViewModel) {
        binding.setViewModel(viewModel)
        binding.executePendingBindings()

        viewModel.apply {
            binding.calendarView.apply {
                setDateSelectableFilter(::isDateDisabled)
                setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
                    override fun onDateSelected(date: Date) {
                        presenter.onDateSelected(date)
                    }

                    override fun onDateUnselected(date: Date?) {
                        // no action
                    }
                })

                // DISTANCE mode is what scrollCalendarTo later adjusts through setDistance.
                setup(searchType).withSelectionMode(CalendarPickerView.SelectionMode.DISTANCE)
            }

            // The index of the centered item in the nights list is reported to the presenter as
            // the chosen night count.
            CenterHelper(CenterHelper.ScrollState.SCROLL).attachToRecyclerView(binding.recyclerNights) { index ->
                presenter.onNightSelected(index)
            }
        }
    }

    override fun setupLayoutTransitions() {
        // recyclerNights is excluded, so only the rest of the content takes part in the transition
        // when nightsPiker is shown.
        binding.elroLiaContent.animateVisibility(
            binding.nightsPiker, true, slideEdge = 80, exclude = *arrayOf(binding.recyclerNights)
        )
    }

    override fun showDates(flightDate: Date?, flightsAndNights: FlightsAndNightsPlainObject?) {
        binding.calendarView.apply {
            // The filter is replaced on every call and captures this call's flightsAndNights. When
            // that is null, no date is selectable.
            setDateSelectableFilter { isDateSelectable(flightsAndNights, it) }
            if (flightDate != null) {
                selectDate(flightDate, false, true)
            } else {
                clearSelectedDates()
            }
        }
    }

    override fun scrollCalendarTo(nightsCount: Int) {
        with(binding.calendarView) {
            // The nights count is ignored until a date is selected.
            if (selectedDate != null) {
                setDistance(nightsCount)
            }
        }
    }

    override fun submitDates(dto: ElroLiaDto?) {
        // A null dto is stored as it is.
        viewModel.elroLia.value = dto
    }

    override fun centerNights(nightsCount: Int) {
        // nightsCount is used directly as the list position to center.
        CenterHelper.centerPosition(binding.recyclerNights, nightsCount)
    }
}
