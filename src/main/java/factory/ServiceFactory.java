package factory;

import dagger.internal.Factory;

import level.travel.business_logic.service.CacheService;

/**
 * Each get() builds a new Service from a freshly resolved CacheService. Nothing is cached here, so
 * any scoping must come from the provider or component.
 */
public final class ServiceFactory implements Factory<Service> {
    private final fc.a_2<CacheService> serviceProvider;

    public ServiceFactory(fc.a_2<CacheService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static ServiceFactory create(fc.a_2<CacheService> serviceProvider) {
        return new ServiceFactory(serviceProvider);
    }

    public static Service newInstance(CacheService service) {
        return new Service(service);
    }

    @Override
    public Service get() {
        return newInstance(serviceProvider.get());
    }
}
