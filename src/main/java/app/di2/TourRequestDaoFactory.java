/*
 * Dagger factory for TourRequestDao. get resolves an AppDatabase through its provider and hands it
 * to the static provide, which asks DatabaseModule for the DAO and throws if it is null.
 */
package app.di2;

import app.dao.TourRequestDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import level.travel.core.repository.AppDatabase;

public final class TourRequestDaoFactory implements Factory<TourRequestDao> {
    private final DatabaseModule module;
    private final Provider<AppDatabase> database;

    public TourRequestDaoFactory(DatabaseModule module, Provider<AppDatabase> database) {
        this.module = module;
        this.database = database;
    }

    /**
     * Creates a new factory on each call; the module and provider are stored without being used
     * yet.
     */
    public static TourRequestDaoFactory create(DatabaseModule module, Provider<AppDatabase> database) {
        return new TourRequestDaoFactory(module, database);
    }

    /**
     * Static form, usable without a factory instance. The DAO comes from provideTourRequestDao
     * and passes through Preconditions.checkNotNullFromProvides.
     */
    public static TourRequestDao provide(DatabaseModule module, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideTourRequestDao(database));
    }

    @Override
    public TourRequestDao get() {
        // The database is looked up again on every call, and no DAO is kept.
        return provide(module, database.get());
    }
}
