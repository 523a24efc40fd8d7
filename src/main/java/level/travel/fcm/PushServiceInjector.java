/*
 * Static members-injection helpers for PushService: each method assigns one dependency by calling
 * the matching setter. None of them checks for null or enforces an order among the calls.
 */
package level.travel.fcm;

import app.notification.NotificationHandler;
import app.push.PushTokenSource;
import level.travel.INetworkListener;
import level.travel.business_logic.facade.client.ClientFacade2;
import level.travel.business_logic.use_case.common.EventLogger;

public final class PushServiceInjector {
  public static void injectClientFacade(PushService pushService, ClientFacade2 clientFacade) {
    pushService.setClientFacade(clientFacade);
  }

  /**
   * Method names differ from the setters they call, so when tracing where a dependency lands,
   * search by the setter name.
   */
  public static void injectMessageHandler(PushService pushService, PushTokenSource pushTokenSource) {
    pushService.setLocalService(pushTokenSource);
  }

  public static void injectLogEvent(PushService pushService, EventLogger eventLogger) {
    pushService.setLogEvent(eventLogger);
  }

  public static void injectNetworkListener(PushService pushService, INetworkListener networkListener) {
    pushService.setNetworkListener(networkListener);
  }

  /**
   * The NotificationHandler parameter is stored through setNotificationLocalService.
   */
  public static void injectNotificationRepository(PushService pushService, NotificationHandler notificationRepository) {
    pushService.setNotificationLocalService(notificationRepository);
  }
}
