/*
 * Dagger factory for ClientRoomDao. get pulls an AppDatabase from the injected provider and
 * forwards it with the DatabaseModule to the static provide, which obtains the DAO and rejects a
 * null one.
 */
package app.di2;

import app.dao.ClientRoomDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import level.travel.core.repository.AppDatabase;

public final class ClientRoomDaoFactory implements Factory<ClientRoomDao> {
    private final DatabaseModule module;
    private final Provider<AppDatabase> database;

    public ClientRoomDaoFactory(DatabaseModule module, Provider<AppDatabase> database) {
        this.module = module;
        this.database = database;
    }

    /**
     * Each call builds a new factory around the same module and provider references; nothing is
     * resolved until get runs.
     */
    public static ClientRoomDaoFactory create(DatabaseModule module, Provider<AppDatabase> database) {
        return new ClientRoomDaoFactory(module, database);
    }

    /**
     * Static form, usable without a factory instance. The DAO comes from provideClientRoomDao and
     * passes through Preconditions.checkNotNullFromProvides.
     */
    public static ClientRoomDao provide(DatabaseModule module, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideClientRoomDao(database));
    }

    @Override
    public ClientRoomDao get() {
        return provide(module, database.get());
    }
}
