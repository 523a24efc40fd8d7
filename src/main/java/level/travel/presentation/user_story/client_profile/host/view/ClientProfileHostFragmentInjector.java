/*
 * Passes a ClientProfilePresenter into a ClientProfileHostFragment through setPresenter; the
 * fragment does not choose its own presenter.
 */
package level.travel.presentation.user_story.client_profile.host.view;

import client.profile.ClientProfilePresenter;

public final class ClientProfileHostFragmentInjector {
  public static void injectPresenter(ClientProfileHostFragment instance,
      ClientProfilePresenter presenter) {
    instance.setPresenter(presenter);
  }
}
