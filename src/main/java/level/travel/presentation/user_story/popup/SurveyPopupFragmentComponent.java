/*
 * Declares the Dagger Android injector for SurveyPopupFragment and the nested factory type used to
 * obtain it.
 */
package level.travel.presentation.user_story.popup;

import dagger.android.AndroidInjector;

import level.travel.presentation.user_story.popup.survey.SurveyPopupFragment;

public interface SurveyPopupFragmentComponent extends AndroidInjector<SurveyPopupFragment> {
  interface Builder extends AndroidInjector.Factory<SurveyPopupFragment> { }
}
