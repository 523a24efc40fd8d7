/*
 * Builds ViewStateHolder for Dagger from a BeaconManager provider and two Boolean flags. get()
 * wraps the BeaconManager provider in DoubleCheck.lazy, so the holder receives a Lazy that calls
 * the provider only on its first get() and then reuses that instance. The two flags are resolved
 * and unboxed immediately, and a null flag throws NullPointerException.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.android.beacon.BeaconManager;

import dagger.internal.Factory;

public final class PlaceholderStateFactory implements Factory<ViewStateHolder> {
  private final inject.Provider<BeaconManager> beaconProvider;

  private final inject.Provider<Boolean> firstFlagProvider;

  /**
   * Both flags have type Boolean, so their order in create and the constructor is the only thing
   * that tells them apart.
   */
  private final inject.Provider<Boolean> secondFlagProvider;

  public PlaceholderStateFactory(inject.Provider<BeaconManager> beaconProvider,
      inject.Provider<Boolean> firstFlagProvider, inject.Provider<Boolean> secondFlagProvider) {
    this.beaconProvider = beaconProvider;
    this.firstFlagProvider = firstFlagProvider;
    this.secondFlagProvider = secondFlagProvider;
  }

  public static PlaceholderStateFactory create(inject.Provider<BeaconManager> beaconProvider,
      inject.Provider<Boolean> firstFlagProvider, inject.Provider<Boolean> secondFlagProvider) {
    return new PlaceholderStateFactory(beaconProvider, firstFlagProvider, secondFlagProvider);
  }

  public static ViewStateHolder newInstance(lazy.Lazy<BeaconManager> beacon, boolean firstFlag,
      boolean secondFlag) {
    return new ViewStateHolder(beacon, firstFlag, secondFlag);
  }

  @Override
  public ViewStateHolder get() {
    return newInstance(dagger.internal.DoubleCheck.lazy(beaconProvider), firstFlagProvider.get(), secondFlagProvider.get());
  }
}
