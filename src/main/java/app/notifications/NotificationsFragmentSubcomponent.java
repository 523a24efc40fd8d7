/*
 * Declares a Dagger Android injector for NotificationsFragment together with the factory type that
 * creates it.
 */
package app.notifications;

import dagger.android.AndroidInjector;

import level.travel.presentation.user_story.client_profile.notifications.NotificationsFragment;

public interface NotificationsFragmentSubcomponent extends AndroidInjector<NotificationsFragment> {

    interface NotificationsFragmentSubcomponentBuilder extends AndroidInjector.Factory<NotificationsFragment> {
    }
}
