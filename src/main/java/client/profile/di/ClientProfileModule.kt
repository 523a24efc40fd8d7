/*
 * Factory methods for the client profile screen. One wraps the host fragment and session
 * controller in a ClientProfilePresenterImpl. The other wraps a LandaTroFragment in a
 * FragmentLandaTroNavigator. Each call builds a new instance, and the module keeps no state.
 */
package client.profile.di

import app.landatro.ui.LandaTroFragment
import client.profile.ClientProfilePresenter
import client.profile.ClientProfilePresenterImpl
import level.travel.presentation.SessionController
import level.travel.presentation.user_story.client_profile.host.view.ClientProfileHostFragment
import level.travel.presentation.user_story.client_profile.order_feed.FragmentLandaTroNavigator
import level.travel.presentation.user_story.client_profile.order_feed.LandaTroNavigator

class ClientProfileModule {

    fun provideClientProfilePresenter(fragment: ClientProfileHostFragment, session: SessionController): ClientProfilePresenter {
        return ClientProfilePresenterImpl(fragment, session)

    }

    /**
     * Despite its name, this returns a LandaTroNavigator, not a presenter.
     */
    fun provideLandaTroPresenter(fragment: LandaTroFragment): LandaTroNavigator {
        return FragmentLandaTroNavigator(fragment)
    }
}
