/*
 * Dagger factory for AppDatabase. get takes a Context from the injected provider and hands it to
 * DatabaseModule.provideDatabase through the static provide, which throws on a null database.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import level.travel.core.repository.AppDatabase;

public final class DatabaseFactory implements Factory<AppDatabase> {
    private final DatabaseModule module;
    private final Provider<Context> context;

    public DatabaseFactory(DatabaseModule module, Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    public static DatabaseFactory create(DatabaseModule module, Provider<Context> context) {
        return new DatabaseFactory(module, context);
    }

    /**
     * This method keeps no state, so each call asks the module again; any reuse of one database
     * has to come from the module or from the caller.
     */
    public static AppDatabase provide(DatabaseModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideDatabase(context));
    }

    @Override
    public AppDatabase get() {
        return provide(module, context.get());
    }
}
