/*
 * Dagger factory for CouponDao. get resolves an AppDatabase through its provider. The static
 * provide then asks DatabaseModule for the DAO and throws if the module returned null.
 */
package app.di2;

import app.dao.CouponDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import level.travel.core.repository.AppDatabase;

public final class CouponDaoFactory implements Factory<CouponDao> {
    private final DatabaseModule module;
    private final Provider<AppDatabase> database;

    /**
     * Stores only the module and the provider; the database is not requested until get is called.
     */
    public CouponDaoFactory(DatabaseModule module, Provider<AppDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static CouponDaoFactory create(DatabaseModule module, Provider<AppDatabase> database) {
        return new CouponDaoFactory(module, database);
    }

    /**
     * Static form, usable without a factory instance. The DAO comes from provideCouponDao
     * and passes through Preconditions.checkNotNullFromProvides.
     */
    public static CouponDao provide(DatabaseModule module, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideCouponDao(database));
    }

    @Override
    public CouponDao get() {
        // Each call does a new lookup; no result is kept.
        return provide(module, database.get());
    }
}
