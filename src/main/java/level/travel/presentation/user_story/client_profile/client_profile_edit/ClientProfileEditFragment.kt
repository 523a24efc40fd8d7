/*
 * Fragment that hosts the client profile edit screen and hands its user actions to a presenter
 * assigned from outside. The presenter must be set before onCreate, which passes the client from
 * the arguments to showClient(). The layout is inflated with data binding, and bindViewModel()
 * attaches the screen model. The soft keyboard resizes the window while the screen is visible and
 * pans when it is hidden or its view is destroyed. Picked images go to onAvatarSelected(), and an
 * approved SMS confirmation from the parent-scoped view model calls editData() with the same
 * client.
 */
package level.travel.presentation.user_story.client_profile.client_profile_edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.ClientProfileEditBinding
import app.filepicker.FilePickContract
import kotlinx.coroutines.flow.launchIn
import level.travel.R
import level.travel.model.dto.ClientDto
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.parentViewModels
import level.travel.presentation.user_story.auth.sms.view_model.SmsConfirmationResultViewModel
import level.travel.presentation.user_story.auth.sms.view_model.onApprove
import level.travel.presentation.util.extensions.withArguments

class ClientProfileEditFragment : ViewModelLayoutFragment(), ClientProfileEditView {

    /**
     * Assigned only in onCreateView; calling bindViewModel() earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ClientProfileEditBinding

    /**
     * Not set by this class; it must be assigned before onCreate or the first access throws.
     */
    lateinit var presenter: ClientProfileEditPresenterContract

    /**
     * Scoped to the parent, so an SMS result posted by another screen under the same parent
     * reaches this fragment.
     */
    private val viewModel by parentViewModels<SmsConfirmationResultViewModel>()

    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * is created. A null file means the pick was cancelled, so nothing is uploaded.
     */
    private val imagePicker = registerForActivityResult(
        FilePickContract("image/*")
    ) { file ->
        file?.let {
            presenter.onAvatarSelected(it)
        }
    }

    private fun setResizeSoftInputMode() {
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    private fun setPanSoftInputMode() {
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no stored client, showClient() is never called.
        arguments?.getParcelable<ClientDto>(CLIENT)?.let { client ->
            presenter.showClient(client)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_client_profile_edit, container, false)
        // Resize makes the layout shrink above the keyboard while this view exists.
        setResizeSoftInputMode()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Presenter cleanup is tied to the view, not the fragment, and pan mode is restored for
        // whatever screen follows.
        presenter.destroy()
        setPanSoftInputMode()
    }

    /**
     * Shows the given message as a long toast.
     */
    override fun showAvatar(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        when (hidden) {
            // Hidden fragments give the window back to pan mode, and the mode switches back to
            // resize when the fragment is shown again.
            true -> setPanSoftInputMode()
            else -> setResizeSoftInputMode()
        }
    }

    override fun showProgress() {
        // Passes the external cache directory as the picker input; Android returns null for it
        // when external storage is unavailable.
        imagePicker.launch(
            requireContext().externalCacheDir
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called after the binding exists, so the presenter can bind its view model right away.
        presenter.onViewReady()

        // Save the client once the SMS confirmation of the new phone is approved.
        viewModel.resultFlow
            .onApprove {
                // The client is re-read from the arguments on each approval; collection uses the
                // view lifecycle scope, so it stops in onDestroyView.
                arguments?.getParcelable<ClientDto>(CLIENT)?.let {
                    presenter.editData(it)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun bindViewModel(viewModel: ClientProfileEditScreenViewModel) {
        binding.setViewModel(viewModel)
    }

    companion object {

        private const val CLIENT = "CLIENT"

        /**
         * Stores the client under CLIENT, the key both onCreate and the approval handler read
         * back.
         */
        fun newInstance(client: ClientDto): ClientProfileEditFragment {
            return ClientProfileEditFragment().withArguments(
                CLIENT to client
            )
        }
    }
}
