/*
 * Builds the dependencies of DalravelFragment by hand, each from the fragment passed in: an image
 * provider over its activity, an event tracker over the fragment itself, and its screen view
 * model.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import navigation.EventTracker
import navigation.EventTrackerImpl
import level.travel.presentation.components.CheckoutHotelComponent
import level.travel.presentation.components.ImageProvider
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.DalravelFragment
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DalravelSceenViewModel

class DalravelModule {

    fun provideImageProvider(fragment: DalravelFragment): ImageProvider = CheckoutHotelComponent(fragment.activity)
    fun provideEventTracker(fragment: DalravelFragment): EventTracker = EventTrackerImpl(fragment)
    fun provideDalravelViewModel(fragment: DalravelFragment): DalravelSceenViewModel {
        // Scoped to the fragment's ViewModelStore, so repeated calls for the same fragment return
        // one shared instance.
        return ViewModelProvider(fragment).get(DalravelSceenViewModel::class.java)
    }

}
