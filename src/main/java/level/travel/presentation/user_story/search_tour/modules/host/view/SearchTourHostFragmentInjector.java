/*
 * Fills three dependencies into a SearchTourHostFragment that already exists, through its public
 * setters. Each static method forwards its one argument to the matching setter and does nothing
 * else, so the fragment must be constructed before any of them runs.
 */
package level.travel.presentation.user_story.search_tour.modules.host.view;

import level.travel.business_logic.service.RemoteConfigService;
import level.travel.business_logic.use_case.common.EventLogger;

import host.HostNavigator;

public final class SearchTourHostFragmentInjector {
  public static void injectRemoteConfigService(SearchTourHostFragment instance,
      RemoteConfigService remoteConfigService) {
    instance.setRemoteConfigService(remoteConfigService);
  }

  public static void injectHostNavigator(SearchTourHostFragment instance,
      HostNavigator hostNavigator) {
    instance.setHostNavigator(hostNavigator);
  }

  public static void injectEventLogger(SearchTourHostFragment instance,
      EventLogger eventLogger) {
    instance.setEventLogger(eventLogger);
  }
}
