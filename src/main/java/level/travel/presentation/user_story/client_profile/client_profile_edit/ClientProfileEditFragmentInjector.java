/*
 * Passes a ClientProfileEditPresenterContract into the fragment through setPresenter, so the
 * fragment gets its presenter from outside.
 */
package level.travel.presentation.user_story.client_profile.client_profile_edit;

public final class ClientProfileEditFragmentInjector {
  public static void injectPresenter(ClientProfileEditFragment instance,
      ClientProfileEditPresenterContract presenter) {
    instance.setPresenter(presenter);
  }
}
