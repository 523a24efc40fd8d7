package level.travel.business_logic.facade.booking;

import dagger.internal.Factory;

import fc.a_2;

import reference.ReferenceRepository;

/**
 * Builds a BookingFacade from one ReferenceRepository; get() asks serviceProvider for it on every
 * call, and no instance is kept here.
 */
public final class BookingFacadeFactory implements Factory<BookingFacade> {
  private final a_2<ReferenceRepository> serviceProvider;

  public BookingFacadeFactory(a_2<ReferenceRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookingFacade get() {
    return newInstance(serviceProvider.get());
  }

  public static BookingFacadeFactory create(
      a_2<ReferenceRepository> serviceProvider) {
    return new BookingFacadeFactory(serviceProvider);
  }

  public static BookingFacade newInstance(ReferenceRepository service) {
    return new BookingFacade(service);
  }
}
