/*
 * Builds FetchCountryImageUseCase objects for Dagger from an Android Context and a
 * SearchFacadeApi. get() resolves the Context first and the facade second. newInstance then passes
 * both, in that order, to the use case constructor.
 */
package level.travel.business_logic.use_case.search.main;

import android.content.Context;

import dagger.internal.Factory;

import level.travel.business_logic.facade.search.SearchFacadeApi;

public final class FetchCountryImageUseCaseFactory implements Factory<FetchCountryImageUseCase> {
  /**
   * Provider of the Android Context handed to each use case. The factory keeps the provider rather
   * than a Context, so one is obtained on each get() call.
   */
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<SearchFacadeApi> searchFacadeProvider;

  public FetchCountryImageUseCaseFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SearchFacadeApi> searchFacadeProvider) {
    this.contextProvider = contextProvider;
    this.searchFacadeProvider = searchFacadeProvider;
  }

  public static FetchCountryImageUseCaseFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SearchFacadeApi> searchFacadeProvider) {
    return new FetchCountryImageUseCaseFactory(contextProvider, searchFacadeProvider);
  }

  public static FetchCountryImageUseCase newInstance(Context context, SearchFacadeApi searchFacade) {
    return new FetchCountryImageUseCase(context, searchFacade);
  }

  @Override
  public FetchCountryImageUseCase get() {
    return newInstance(contextProvider.get(), searchFacadeProvider.get());
  }
}
