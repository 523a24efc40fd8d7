/*
 * Dagger factory for SearchRequestDao. get obtains an AppDatabase through the injected provider,
 * then the static provide asks DatabaseModule for the DAO and rejects a null result.
 */
package app.di2;

import app.dao.SearchRequestDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import level.travel.core.repository.AppDatabase;

public final class SearchRequestDaoFactory implements Factory<SearchRequestDao> {
    private final DatabaseModule module;
    private final Provider<AppDatabase> database;

    public SearchRequestDaoFactory(DatabaseModule module, Provider<AppDatabase> database) {
        this.module = module;
        this.database = database;
    }

    /**
     * Builds a new factory per call. The provider stays unresolved until get, so creating the
     * factory touches no database.
     */
    public static SearchRequestDaoFactory create(DatabaseModule module, Provider<AppDatabase> database) {
        return new SearchRequestDaoFactory(module, database);
    }

    /**
     * Static form, usable without a factory instance. The DAO comes from provideSearchRequestDao and
     * passes through Preconditions.checkNotNullFromProvides.
     */
    public static SearchRequestDao provide(DatabaseModule module, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideSearchRequestDao(database));
    }

    @Override
    public SearchRequestDao get() {
        // Each call performs a new database lookup; nothing is cached here.
        return provide(module, database.get());
    }
}
