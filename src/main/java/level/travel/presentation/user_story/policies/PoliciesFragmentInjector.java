/*
 * Hands a UserPolicies service to a PoliciesFragment by calling its setService method as a
 * member-injection step.
 */
package level.travel.presentation.user_story.policies;

import level.travel.business_logic.service.UserPolicies;

public final class PoliciesFragmentInjector {
  public static void injectService(final PoliciesFragment instance, final UserPolicies service) {
    instance.setService(service);
  }
}
