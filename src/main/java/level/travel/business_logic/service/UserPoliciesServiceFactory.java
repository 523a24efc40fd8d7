/*
 * Provides a UserPoliciesService built from a CacheService and a LegalDocumentsApi, stored as
 * userProvider and policiesProvider. Nothing is resolved at construction. get() asks both
 * providers, cache first, and passes the results to newInstance, so every call returns a new
 * service built from whatever the providers yield at that moment.
 */
package level.travel.business_logic.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.LegalDocumentsApi;

public final class UserPoliciesServiceFactory implements Factory<UserPoliciesService> {
  private final Provider<CacheService> userProvider;

  private final Provider<LegalDocumentsApi> policiesProvider;

  public UserPoliciesServiceFactory(
      Provider<CacheService> userProvider, Provider<LegalDocumentsApi> policiesProvider) {
    this.userProvider = userProvider;
    this.policiesProvider = policiesProvider;
  }

  public static UserPoliciesServiceFactory create(
      Provider<CacheService> userProvider, Provider<LegalDocumentsApi> policiesProvider) {
    return new UserPoliciesServiceFactory(userProvider, policiesProvider);
  }

  public static UserPoliciesService newInstance(
      CacheService user, LegalDocumentsApi policiesApi) {
    return new UserPoliciesService(user, policiesApi);
  }

  @Override
  public UserPoliciesService get() {
    return newInstance(userProvider.get(), policiesProvider.get());
  }
}
