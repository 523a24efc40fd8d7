/*
 * Shows the destination place list and forwards user input to the presenter. newInstance stores
 * the tour request in arguments, and onCreate reads it back to initialize the presenter, so the
 * presenter must be assigned before onCreate runs. onCreateView inflates the binding and wires
 * search text, cancel and confirm to the presenter. Those subscriptions live until onDestroyView.
 * A chosen destination goes to the parent's view model.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import level.travel.R
import level.travel.model.dto.DestinationDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.parentViewModels
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.DestinationPlaceListViewModel
import level.travel.presentation.util.extensions.subscribeClicks
import com.jakewharton.rxbinding2.widget.textChanges
import app.binding.DestinationPlaceListBindingBase
import reference.AdultsAndKidsFragmentViewModel
import java.util.concurrent.TimeUnit

class DestinationPlaceListFragmentOld : ViewModelLayoutFragment(), DestinationPlaceListView {

	companion object Factory {

		fun newInstance(tourRequest: TourRequestPlainObject): DestinationPlaceListFragmentOld {
			return DestinationPlaceListFragmentOld().apply {
				arguments = Bundle().apply {
					// The key must match the one read in onCreate.
					putParcelable("TOUR_REQUEST", tourRequest)
				}
			}
		}
	}

	/**
	 * clear() rather than dispose() keeps this container usable when the view is recreated.
	 */
	private val disposables = CompositeDisposable()

	lateinit var presenter: DestinationPlaceListPresenter

	lateinit var binding: DestinationPlaceListBindingBase

	private val viewModel by parentViewModels<AdultsAndKidsFragmentViewModel>()

	/**
	 * Needs binding, so it only works after onCreateView has run.
	 */
	override fun bindViewModel(viewModel: DestinationPlaceListViewModel) {
		binding.setViewModel(viewModel)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The !! throws if the fragment was created without newInstance's arguments.
		presenter.initialize(requireArguments().getParcelable<TourRequestPlainObject>("TOUR_REQUEST")!!)
		// Sets the empty-search state up front, because the text stream below skips the field's
		// initial value.
		presenter.onSearchCleared()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_destination_place, container, false)

		// Debounce waits for a 250 ms pause, so typing "Rom" quickly yields one call with "Rom".
		// It emits on another scheduler, so observeOn brings calls back to the main thread.
		binding.mSearchText.textChanges()
			.skipInitialValue()
			.debounce(250, TimeUnit.MILLISECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext { text ->
				val string = text.toString()
				// Deleting all text resets the list instead of searching for an empty string.
				if (string.isEmpty()) {
					presenter.onSearchCleared()
				} else {
					presenter.onSearchTextChanged(string)
				}
			}
			.subscribe()
			.addTo(disposables)

		binding.mCancelButton.subscribeClicks(disposables) {
			presenter.onCancelClicked()
		}

		binding.mConfirmButton.subscribeClicks(disposables) {
			presenter.onChangeCityClicked()
		}

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		disposables.clear()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		presenter.onViewCreated()
	}

	// Hands the chosen destination to the parent view model
	override fun showDestination(destination: DestinationDto) {
		viewModel.destination.value = destination
	}
}
