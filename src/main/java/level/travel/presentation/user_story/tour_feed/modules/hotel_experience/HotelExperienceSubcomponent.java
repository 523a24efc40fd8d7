/*
 * Lets the Android injector fill a HotelExperienceFragment's dependencies. Builder is the factory
 * that creates this injector.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_experience;

import dagger.android.AndroidInjector;

public interface HotelExperienceSubcomponent extends AndroidInjector<HotelExperienceFragment> {
    interface Builder extends AndroidInjector.Factory<HotelExperienceFragment> {}
}
