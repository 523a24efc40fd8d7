/*
 * Dagger module that answers requests for TestimonialsPresenter with a FragmentBackNavigator
 * wrapping the injected HotelTestimonialsFragment.
 */
package app.di.hotel

import app.backnav.FragmentBackNavigator
import app.backnav.TestimonialsPresenter
import dagger.Module
import dagger.Provides
import level.travel.presentation.user_story.tour_feed.modules.hotel_testimonials.view.HotelTestimonialsFragment

@Module
class HotelTestimonialsModule {

    @Provides
    fun provideTestimonialsPresenter(fragment: HotelTestimonialsFragment): TestimonialsPresenter =
        FragmentBackNavigator(fragment)
}
