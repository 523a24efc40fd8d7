package app.notifications

import level.travel.presentation.user_story.client_profile.notifications.NotificationsFragment
import level.travel.presentation.user_story.client_profile.notifications.NotificationsFragmentRouter
import level.travel.presentation.user_story.client_profile.notifications.NotificationsRouter

/**
 * Provides the notifications screen's router, bound to the fragment being injected.
 */
class NotificationsModule {
    fun provideRouter(fragment: NotificationsFragment): NotificationsRouter = NotificationsFragmentRouter(fragment)
}
