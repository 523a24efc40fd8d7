package factory;

import dagger.internal.Factory;

import level.travel.business_logic.service.CacheService;
import wishlist.WishListLocalService;

/**
 * Each get() builds a new WishListLocalService from a freshly resolved CacheService. Nothing is cached here, so
 * any scoping must come from the provider or component.
 */
public final class ServiceFactory implements Factory<WishListLocalService> {
    private final javax.inject.Provider<CacheService> serviceProvider;

    public ServiceFactory(javax.inject.Provider<CacheService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static ServiceFactory create(javax.inject.Provider<CacheService> serviceProvider) {
        return new ServiceFactory(serviceProvider);
    }

    public static WishListLocalService newInstance(CacheService service) {
        return new WishListLocalService(service);
    }

    @Override
    public WishListLocalService get() {
        return newInstance(serviceProvider.get());
    }
}
