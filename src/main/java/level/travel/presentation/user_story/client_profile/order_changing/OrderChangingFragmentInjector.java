/*
 * Writes an EventLogger straight into the fragment's logEvents field, so that field cannot be
 * private to the fragment.
 */
package level.travel.presentation.user_story.client_profile.order_changing;

import level.travel.business_logic.use_case.common.EventLogger;

public final class OrderChangingFragmentInjector {
  public static void injectLogEvents(OrderChangingFragment instance, EventLogger logEvents) {
    instance.logEvents = logEvents;
  }
}
