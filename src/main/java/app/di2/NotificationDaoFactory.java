/*
 * Dagger factory for NotificationDao. get resolves an AppDatabase through its provider, and the
 * static provide asks DatabaseModule for the DAO from that database, throwing if it is null.
 */
package app.di2;

import app.dao.NotificationDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import level.travel.core.repository.AppDatabase;

public final class NotificationDaoFactory implements Factory<NotificationDao> {
    private final DatabaseModule module;
    private final Provider<AppDatabase> database;

    public NotificationDaoFactory(DatabaseModule module, Provider<AppDatabase> database) {
        this.module = module;
        this.database = database;
    }

    /**
     * A new factory per call. The provider is stored unresolved, so no database is opened here.
     */
    public static NotificationDaoFactory create(DatabaseModule module, Provider<AppDatabase> database) {
        return new NotificationDaoFactory(module, database);
    }

    /**
     * Static form, usable without a factory instance. The DAO comes from provideNotificationDao and passes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static NotificationDao provide(DatabaseModule module, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideNotificationDao(database));
    }

    @Override
    public NotificationDao get() {
        // Looks up the database on every call; no DAO is cached by this class.
        return provide(module, database.get());
    }
}
