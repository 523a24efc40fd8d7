/*
 * Produces a RoomDetailsPresenter from four providers: get resolves the view, the
 * HotelOffersModel, the MelroNixRouter and the data source, then newInstance passes them straight
 * to the presenter constructor. create only stores the providers, so nothing is resolved until get
 * is called, and each get resolves all four again.
 */
package level.travel.presentation.user_story.tour_feed.modules.room_details.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import roomdetails.RoomDetailsView;
import offers.HotelOffersModel;
import roomdata.RoomDetailsDataSource;
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter;

public final class RoomDetailsPresenterFactory implements Factory<RoomDetailsPresenter> {
  private final Provider<RoomDetailsView> viewProvider;

  /**
   * Named routerHelperProvider, yet it supplies a HotelOffersModel, the second constructor
   * argument.
   */
  private final Provider<HotelOffersModel> routerHelperProvider;

  private final Provider<MelroNixRouter> feedRouterProvider;

  private final Provider<RoomDetailsDataSource> dataSourceProvider;

  public RoomDetailsPresenterFactory(Provider<RoomDetailsView> viewProvider,
      Provider<HotelOffersModel> routerHelperProvider,
      Provider<MelroNixRouter> feedRouterProvider,
      Provider<RoomDetailsDataSource> dataSourceProvider) {
    this.viewProvider = viewProvider;
    this.routerHelperProvider = routerHelperProvider;
    this.feedRouterProvider = feedRouterProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static RoomDetailsPresenterFactory create(Provider<RoomDetailsView> viewProvider,
      Provider<HotelOffersModel> routerHelperProvider,
      Provider<MelroNixRouter> feedRouterProvider,
      Provider<RoomDetailsDataSource> dataSourceProvider) {
    return new RoomDetailsPresenterFactory(viewProvider, routerHelperProvider, feedRouterProvider, dataSourceProvider);
  }

  /**
   * Usable without any providers when all four values are already held.
   */
  public static RoomDetailsPresenter newInstance(RoomDetailsView view,
      HotelOffersModel routerHelper, MelroNixRouter feedRouter,
      RoomDetailsDataSource dataSource) {
    return new RoomDetailsPresenter(view, routerHelper, feedRouter, dataSource);
  }

  @Override
  public RoomDetailsPresenter get() {
    // Arguments are evaluated left to right; if a provider throws, later providers are not asked
    // and no presenter is returned.
    return newInstance(viewProvider.get(), routerHelperProvider.get(), feedRouterProvider.get(), dataSourceProvider.get());
  }
}
