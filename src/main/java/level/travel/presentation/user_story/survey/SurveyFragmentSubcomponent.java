/*
 * Dagger Android injector for SurveyHostFragment, plus a nested factory type that creates the
 * injector from a fragment instance.
 */
package level.travel.presentation.user_story.survey;

import dagger.android.AndroidInjector;

public interface SurveyFragmentSubcomponent extends AndroidInjector<SurveyHostFragment> {
    public interface SurveyFragmentSubcomponentBuilder extends AndroidInjector.Factory<SurveyHostFragment> {}
}
