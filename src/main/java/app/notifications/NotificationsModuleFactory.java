/*
 * Dagger factory for NotificationsRouter: each get() reads the fragment from its provider and
 * passes it to the module's provideRouter.
 */
package app.notifications;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.travel.presentation.user_story.client_profile.notifications.NotificationsFragment;
import level.travel.presentation.user_story.client_profile.notifications.NotificationsRouter;

public final class NotificationsModuleFactory implements Factory<NotificationsRouter> {
    private final NotificationsModule module;
    private final Provider<NotificationsFragment> fragmentProvider;

    /**
     * One module instance serves every call, while the fragment stays behind a provider until
     * get() runs.
     */
    public NotificationsModuleFactory(NotificationsModule notificationsModule, Provider<NotificationsFragment> provider) {
        this.module = notificationsModule;
        this.fragmentProvider = provider;
    }

    public static NotificationsModuleFactory create(NotificationsModule notificationsModule, Provider<NotificationsFragment> provider) {
        return new NotificationsModuleFactory(notificationsModule, provider);
    }

    /**
     * Delegates to the module's provideRouter; checkNotNullFromProvides throws if that returns
     * null, so callers never receive null.
     */
    public static NotificationsRouter provideNotifications(NotificationsModule notificationsModule, NotificationsFragment notificationsFragment) {
        return Preconditions.checkNotNullFromProvides(notificationsModule.provideRouter(notificationsFragment));
    }

    @Override
    public NotificationsRouter get() {
        // Nothing is cached: every call fetches the fragment again and runs the module method
        // once.
        return provideNotifications(this.module, this.fragmentProvider.get());
    }
}
