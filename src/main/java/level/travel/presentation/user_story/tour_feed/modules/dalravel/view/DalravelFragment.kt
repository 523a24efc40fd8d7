/*
 * Hosts the dalravel screen through a presenter. newInstance packs the credit id, state and
 * required fields into the arguments, and onCreate passes them to the presenter. bindViewModel
 * attaches a screen view model to the binding. File-pick and permission results are forwarded
 * through activity extensions, and a picked file goes to the presenter together with its request
 * code. The presenter is destroyed together with the view.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.binding.DalravelScreenBinding
import javax.inject.Inject
import level.travel.R
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.user_story.tour_feed.modules.dalravel.DalravelState
import level.travel.presentation.user_story.tour_feed.modules.dalravel.presenter.DalravelPresenter
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DalravelSceenViewModel
import level.travel.presentation.util.delegate.bundleArgument
import level.travel.presentation.util.extensions.handleFilePickResult
import level.travel.presentation.util.extensions.handleStoragePermissionResult

class DalravelFragment : BaseFragment(), DalravelView, BackPressHandler {

	/**
	 * This must be injected before onCreate runs, because onCreate calls the presenter at once.
	 */
	@Inject
	lateinit var presenter: DalravelPresenter

	/**
	 * binding is assigned in onCreateView; a bindViewModel call before that throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var binding: DalravelScreenBinding

	/**
	 * These keys must match the ones written by newInstance, or reading the argument fails.
	 */
	private val state by bundleArgument<DalravelState>("DALRAVEL_STATE")
	private val id by bundleArgument<Long>("DALRAVEL_CREDIT_ID")
	private val requiredFields by bundleArgument<Set<DalravelRequiredFields>>("REQUIRED_FIELDS")

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// The request code is not given to handleFilePickResult; it travels to showDocumentPhoto
		// so the presenter knows which document the photo belongs to.
		activity?.handleFilePickResult(null, resultCode, data) { uri, file ->
			presenter.showDocumentPhoto(file, requestCode)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The presenter receives its state before any view exists, so it cannot rely on binding
		// here.
		presenter.showState(id, state, requiredFields)
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dalravel, container, false)
		// state is read here, so the DALRAVEL_STATE argument must be present before the view is
		// created.
		binding.titleView.setText(state.header)
		binding.toolbar.setNavigationOnClickListener {
			activity?.onBackPressed()
		}
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The presenter is destroyed each time the view goes away, while showState runs only from
		// onCreate.
		presenter.destroy()
	}

	override fun bindViewModel(viewModel: DalravelSceenViewModel) {
		binding.setModel(viewModel)
	}

	override fun onBackPressed(): Boolean = false

	override fun onRequestPermissionsResult(
			requestCode: Int,
			permissions: Array<out String>,
			grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		activity?.handleStoragePermissionResult(requestCode, permissions, grantResults)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Progress is shown on every view creation, after showState has already run in onCreate.
		presenter.showProgress()
	}

	companion object {

		fun newInstance(
				creditId: Long,
				state: DalravelState,
				requiredFields: Set<DalravelRequiredFields>
		): DalravelFragment = DalravelFragment().apply {
			// The credit id is stored as a Long, matching the Long type read by the id delegate.
			arguments = bundleOf(
					"DALRAVEL_CREDIT_ID" to creditId,
					"DALRAVEL_STATE" to state,
					"REQUIRED_FIELDS" to requiredFields
			)
		}

	}
}
