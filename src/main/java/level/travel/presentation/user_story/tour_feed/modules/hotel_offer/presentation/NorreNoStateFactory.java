/*
 * Provides a fresh HotelOfferState on every get(), from a single shared factory that holds no
 * state. The holder class delays creating that factory until instance() first runs, and JVM class
 * initialization makes sure it is created only once.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.presentation;

import dagger.internal.Factory;

public final class NorreNoStateFactory implements Factory<HotelOfferState> {
  @Override
  public HotelOfferState get() {
    return newInstance();
  }

  public static NorreNoStateFactory instance() {
    return InstanceHolder.INSTANCE;
  }

  public static HotelOfferState newInstance() {
    return new HotelOfferState();
  }

  private static final class InstanceHolder {
    private static final NorreNoStateFactory INSTANCE = new NorreNoStateFactory();
  }
}
