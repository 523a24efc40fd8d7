package level.travel.presentation.user_story.deeplink.view;

import level.travel.presentation.user_story.deeplink.presenter.DeepLinkPresenterContract;

/**
 * Static helper only. It keeps no state and just hands the presenter to the fragment.
 */
public final class DeepLinkViewHelper {
  /**
   * Attach {@link DeepLinkPresenterContract} to view.
   * @param viewFragment view
   * @param presenter presenter
   */
  public static void attachPresenter(
          final DeepLinkBaseFragment viewFragment,
          final DeepLinkPresenterContract presenter
          ) {
    viewFragment.setPresenter(presenter);
  }
}
