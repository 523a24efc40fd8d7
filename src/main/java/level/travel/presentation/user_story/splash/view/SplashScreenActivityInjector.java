/*
 * Sets the activity's presenter field to the given SplashScreenView, overwriting any earlier
 * value.
 */
package level.travel.presentation.user_story.splash.view;

public final class SplashScreenActivityInjector {
    public static void injectPresenter(SplashScreenActivity activity, SplashScreenView presenter) {
        activity.presenter = presenter;
    }
}
