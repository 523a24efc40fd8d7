/*
 * Gives an AdultsAndKidsFragmentOld its presenter by calling setPresenter. The class holds no
 * state.
 */
package level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view;

public final class AdultsAndKidsFragmentOldInjector {
  public static void injectFragment(AdultsAndKidsFragmentOld fragment,
      AdultsAndKidsPresenterInputOld presenter) {
    fragment.setPresenter(presenter);
  }
}
