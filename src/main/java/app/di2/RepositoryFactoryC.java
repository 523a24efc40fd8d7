package app.di2;

import app.dao.TourRequestDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fc.a_2;
import level.travel.core.repository.AppDatabase;

public final class RepositoryFactoryC implements Factory<TourRequestDao> {
    private final DatabaseModule module;
    private final a_2<AppDatabase> database;

    public RepositoryFactoryC(DatabaseModule module, a_2<AppDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static RepositoryFactoryC create(DatabaseModule module, a_2<AppDatabase> database) {
        return new RepositoryFactoryC(module, database);
    }

    /**
     * Static form, usable without a factory instance. The DAO comes from provideSearchRequestDao
     * and passes through Preconditions.e.
     */
    public static TourRequestDao provide(DatabaseModule module, AppDatabase database) {
        return Preconditions.e(module.provideSearchRequestDao(database));
    }

    @Override
    public TourRequestDao get() {
        // database.get() runs on every call. This class keeps no DAO between calls.
        return provide(module, database.get());
    }
}
