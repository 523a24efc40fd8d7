package level.travel.presentation.user_story.client_profile.host.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import client.profile.ClientProfilePresenter
import level.travel.R
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.util.extensions.handleBackNavigation

/**
 * Root of the orders/profile tab. The layout is an empty placeholder; the sign-in screen or the
 * orders feed is added to it as a child fragment. Back goes to the screens opened over it (order
 * details, payment) as in the other tabs' hosts; with only the root left the press is left to the
 * activity.
 */
class ClientProfileHostFragment : BaseFragment(), BackPressHandler {

    override fun onBackPressed(): Boolean = handleBackNavigation(keepRoot = true)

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
