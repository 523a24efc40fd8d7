package level.travel.presentation.user_story.search_tour.modules.host.view;

import level.travel.business_logic.service.RemoteConfigService;
import level.travel.business_logic.use_case.common.EventLogger;

import host.HostNavigator;

/**
 * Setter-injection helpers for an existing SearchTourHostFragment. Each one only forwards its
 * argument to a setter on the instance.
 */
public final class SearchTourHostFragmentInjector {
  public static void injectRemoteConfigService(SearchTourHostFragment instance,
      RemoteConfigService remoteConfigService) {
    instance.setRemoteConfigService(remoteConfigService);
  }

  /**
   * The HostNavigator is passed to setPresenter; there is no setter named after HostNavigator.
   */
  public static void injectHostNavigator(SearchTourHostFragment instance,
      HostNavigator hostNavigator) {
    instance.setPresenter(hostNavigator);
  }

  public static void injectCommonUseCase(SearchTourHostFragment instance,
      EventLogger commonUseCase) {
    instance.setCommonUseCase(commonUseCase);
  }
}
