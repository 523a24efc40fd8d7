/*
 * Dagger factory for BookingFacade: create() wraps a ReferenceRepository provider, and each get()
 * asks that provider for a repository and passes it to newInstance, which builds a new facade.
 */
package level.travel.business_logic.facade.booking;

import dagger.internal.Factory;

import javax.inject.Provider;

import reference.ReferenceRepository;

public final class BookingFacadeFactory implements Factory<BookingFacade> {
  private final Provider<ReferenceRepository> serviceProvider;

  public BookingFacadeFactory(Provider<ReferenceRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookingFacade get() {
    return newInstance(serviceProvider.get());
  }

  public static BookingFacadeFactory create(
      Provider<ReferenceRepository> serviceProvider) {
    return new BookingFacadeFactory(serviceProvider);
  }

  /**
   * Lets callers build a facade directly from a repository they already hold.
   */
  public static BookingFacade newInstance(ReferenceRepository service) {
    return new BookingFacade(service);
  }
}
