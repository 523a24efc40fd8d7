/*
 * Dagger factory that yields a CityDao. get asks its AppDatabase provider for a database and
 * passes it, with the stored DatabaseModule, to the static provide, which takes the DAO from the
 * module.
 */
package app.di2;

import app.dao.CityDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import level.travel.core.repository.AppDatabase;

public final class CityDaoFactory implements Factory<CityDao> {
    private final DatabaseModule module;
    private final Provider<AppDatabase> database;

    public CityDaoFactory(DatabaseModule module, Provider<AppDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static CityDaoFactory create(DatabaseModule module, Provider<AppDatabase> database) {
        return new CityDaoFactory(module, database);
    }

    /**
     * Static form, usable without a factory instance. The DAO comes from provideCityDao and
     * passes through Preconditions.checkNotNullFromProvides.
     */
    public static CityDao provide(DatabaseModule module, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideCityDao(database));
    }

    @Override
    public CityDao get() {
        // The database provider is consulted on every call, and this factory keeps no reference to
        // the DAO it returns.
        return provide(module, database.get());
    }
}
