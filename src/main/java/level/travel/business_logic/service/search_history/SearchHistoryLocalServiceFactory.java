/*
 * Creates SearchHistoryLocalService objects backed by a SearchRequestDao; get() takes the DAO from
 * its provider and passes it to newInstance.
 */
package level.travel.business_logic.service.search_history;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.dao.SearchRequestDao;

public final class SearchHistoryLocalServiceFactory implements Factory<SearchHistoryLocalService> {
  /**
   * Supplies the SearchRequestDao, the service's only constructor argument.
   */
  private final Provider<SearchRequestDao> databaseProvider;

  public SearchHistoryLocalServiceFactory(Provider<SearchRequestDao> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static SearchHistoryLocalServiceFactory create(
      Provider<SearchRequestDao> databaseProvider) {
    return new SearchHistoryLocalServiceFactory(databaseProvider);
  }

  public static SearchHistoryLocalService newInstance(SearchRequestDao dao) {
    return new SearchHistoryLocalService(dao);
  }

  @Override
  public SearchHistoryLocalService get() {
    // A new service is built on each call, so services share a DAO only if the provider returns
    // the same one.
    return newInstance(databaseProvider.get());
  }
}
