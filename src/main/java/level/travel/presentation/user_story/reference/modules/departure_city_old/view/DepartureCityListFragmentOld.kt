/*
 * Hosts the old departure-city list screen, which shows the cities and hands the chosen departure
 * to a parent-scoped AdultsAndKidsFragmentViewModel. The tour request travels in the arguments
 * under "TOUR_REQUEST" and reaches the presenter once the view exists. The presenter then loads
 * cities, pushes a DepartureCityListViewModelOld through bindViewModel and reports picks through
 * onDepartureSelected. The lateinit presenter must be assigned before onCreateView runs.
 */
package level.travel.presentation.user_story.reference.modules.departure_city_old.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.DepartureCityListBinding
import level.travel.R
import level.travel.model.dto.DepartureDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.parentViewModels
import level.travel.presentation.user_story.reference.modules.departure_city_old.view_model.DepartureCityListViewModelOld
import reference.AdultsAndKidsFragmentViewModel

class DepartureCityListFragmentOld : ViewModelLayoutFragment(),
    DepartureCityListView {
    companion object Factory {
        /**
         * The key written here must match the one read by the lazy tourRequest below, or that read
         * yields null.
         */
        fun newInstance(tourRequest: TourRequestPlainObject): DepartureCityListFragmentOld {
            val fragment = DepartureCityListFragmentOld()
            fragment.arguments = Bundle().apply {
                putParcelable("TOUR_REQUEST", tourRequest)
            }
            return fragment
        }
    }

    /**
     * This is null when the arguments are missing or carry no "TOUR_REQUEST" entry, and the
     * presenter receives that null unchanged.
     */
    private val tourRequest: TourRequestPlainObject?
            by lazy {
                arguments?.getParcelable("TOUR_REQUEST")
            }
    private val viewModel: AdultsAndKidsFragmentViewModel
            by parentViewModels<AdultsAndKidsFragmentViewModel>()


    lateinit var presenter: DepartureCityListPresenter

    private lateinit var binding: DepartureCityListBinding

    override fun bindViewModel(viewModel: DepartureCityListViewModelOld) {
        // This touches binding, so it is valid only after onCreateView has assigned it.
        binding.setDepartureCityModel(viewModel)
    }

    override fun scrollToPosition(position: Int) {
        binding.mCityList.scrollToPosition(position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_departure_city_list,
            container,
            false
        )
        binding.mDoneButton.setOnClickListener { presenter.onConfirmClick() }
        return binding.root
    }

    override fun onDepartureSelected(departure: DepartureDto) {
        // Writing here is how a picked departure leaves this screen; the parent-scoped view model
        // carries it to the other screens.
        viewModel.departure.value = departure
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is initialized before loadCities so that loading can use the request.
        presenter.initialize(tourRequest)
        presenter.loadCities()
    }
}
