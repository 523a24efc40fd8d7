package client.profile.di

import app.landatro.ui.LandaTroFragment
import client.profile.ClientProfilePresenter
import client.profile.ClientProfilePresenterImpl
import level.travel.presentation.user_story.client_profile.order_feed.FragmentLandaTroNavigator
import level.travel.presentation.user_story.client_profile.order_feed.LandaTroNavigator

class ClientProfileModule {

    /**
     * Each call builds a new presenter bound to the given fragment.
     */
    internal fun provideClientProfilePresenter(fragment: LandaTroFragment): ClientProfilePresenter {
        return ClientProfilePresenterImpl(fragment)

    }

    /**
     * Returns a navigator, not a presenter, bound to the same fragment.
     */
    internal fun provideLandaTroPresenter(fragment: LandaTroFragment): LandaTroNavigator {
        return FragmentLandaTroNavigator(fragment)
    }
}
