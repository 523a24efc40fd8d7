package level.travel.business_logic.service.search_history;

import dagger.internal.Factory;

import fc.a_2;

import app.dao.SearchRequestDao;

/**
 * Builds a SearchHistoryLocalService over the SearchRequestDao supplied by the held source.
 */
public final class SearchHistoryLocalServiceFactory implements Factory<SearchHistoryLocalService> {
  private final a_2<SearchRequestDao> databaseProvider;

  public SearchHistoryLocalServiceFactory(a_2<SearchRequestDao> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static SearchHistoryLocalServiceFactory create(
      a_2<SearchRequestDao> databaseProvider) {
    return new SearchHistoryLocalServiceFactory(databaseProvider);
  }

  public static SearchHistoryLocalService newInstance(SearchRequestDao dao) {
    return new SearchHistoryLocalService(dao);
  }

  @Override
  public SearchHistoryLocalService get() {
    // Reads the source on each call, so each get() returns a new service.
    return newInstance(databaseProvider.get());
  }
}
