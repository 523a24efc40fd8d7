/*
 * Passes the presenter to the host fragment through setPresenter instead of writing a field.
 */
package level.travel.presentation.user_story.survey;

public final class SurveyFragmentInjector {
    public static void injectHostPresenter(SurveyHostFragment fragment, SurveyPresenter presenter) {
        fragment.setPresenter(presenter);
    }
}
