package level.travel.presentation.user_story.client_profile.host.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import client.profile.ClientProfilePresenter
import level.travel.R

/**
 * Root of the orders/profile tab. The layout is an empty placeholder; the sign-in screen or the
 * orders feed is added to it as a child fragment.
 */
class ClientProfileHostFragment : BaseFragment() {

    companion object {

        fun newInstance() = ClientProfileHostFragment()
    }

    /**
     * Set by ClientProfileHostFragmentInjector before the view is created.
     */
    lateinit var presenter: ClientProfilePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater
        .inflate(R.layout.activity_fragment_placeholder, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.showProfile()
    }
}
