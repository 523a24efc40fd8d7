/*
 * Assigns the DestinationPlaceNetworkService straight to SearchTourPresenter's
 * destinationPlaceService field, so that field must stay visible to this package.
 * SearchTourPresenterFactory.get calls this as the second step, after the presenter is
 * constructed.
 */
package level.travel.presentation.user_story.search_tour.modules.search.presenter;

import level.travel.business_logic.service.destination_place.DestinationPlaceNetworkService;

public final class SearchTourPresenterInjector {
  public static void injectDestinationPlaceNetworkService(SearchTourPresenter instance,
      DestinationPlaceNetworkService destinationPlaceNetworkService) {
    instance.destinationPlaceService = destinationPlaceNetworkService;
  }
}
