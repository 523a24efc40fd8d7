/*
 * Screen for changing a client's password, built on data binding. newInstance stores a ClientDto
 * in the arguments, and onCreate reads it back and passes it to the presenter. onCreateView
 * inflates the layout, and the view model is attached later through bindViewModel. The presenter
 * is released in onDestroy, and a wrong password is reported with a short toast.
 */
package level.travel.presentation.user_story.client_profile.client_password_edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import base.BaseFragment
import app.binding.ClientPasswordEditBinding
import level.travel.R
import level.travel.model.dto.ClientDto
import level.travel.presentation.user_story.client_profile.client_profile_edit.ClientProfileEditController
import level.travel.presentation.util.extensions.withArguments

class ClientPasswordEditFragment: BaseFragment(), ClientPasswordEditView {

    companion object {

        fun newInstance(client: ClientDto): ClientPasswordEditFragment {
            // The client goes into the arguments under "CLIENT", the same key onCreate reads, so
            // the two must change together.
            return ClientPasswordEditFragment().withArguments("CLIENT" to client)
        }

    }

    private lateinit var binding: ClientPasswordEditBinding

    /**
     * Has to be assigned before onCreate, because onCreate, onViewCreated and onDestroy all call
     * it, and reading an unassigned lateinit throws.
     */
    lateinit var presenter: ClientProfileEditController

    override fun showWrongPasswordError() {
        Toast.makeText(context, R.string.client_edit_wrong_password_error, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the client are absent, the presenter receives nothing.
        arguments?.getParcelable<ClientDto>("CLIENT")?.let {
            presenter.saveClient(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_client_password_edit, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onBackClick()
    }

    /**
     * binding is set only in onCreateView, so this works only after the view has been created.
     */
    override fun bindViewModel(viewModel: ClientPasswordEditScreenViewModel) {
        binding.setViewModel(viewModel)
    }

}
