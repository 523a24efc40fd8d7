/*
 * Supplies a SurveyRouter to Dagger by asking a SurveyRouterFactory to create one for the
 * SurveyHostFragment taken from its provider. The module instance is held directly, while the
 * fragment is resolved again on every get().
 */
package level.travel.presentation.user_story.survey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SurveyModuleFactory implements Factory<SurveyRouter> {
    private final SurveyRouterFactory moduleInstance;

    private final Provider<SurveyHostFragment> surveyProvider;

    public SurveyModuleFactory(SurveyRouterFactory moduleInstance,
            Provider<SurveyHostFragment> surveyProvider) {
        this.moduleInstance = moduleInstance;
        this.surveyProvider = surveyProvider;
    }

    public static SurveyRouter provideSurveyPresenter(SurveyRouterFactory moduleInstance,
            SurveyHostFragment survey) {
        // checkNotNullFromProvides throws a NullPointerException if createRouter returns null, so
        // a null router fails here instead of reaching whatever code consumes it.
        return Preconditions.checkNotNullFromProvides(moduleInstance.createRouter(survey));
    }

    @Override
    public SurveyRouter get() {
        // The method is named provideSurveyPresenter, but what it returns is the SurveyRouter
        // built by the module.
        return provideSurveyPresenter(moduleInstance, surveyProvider.get());
    }

    public static SurveyModuleFactory create(SurveyRouterFactory moduleInstance,
            Provider<SurveyHostFragment> surveyProvider) {
        return new SurveyModuleFactory(moduleInstance, surveyProvider);
    }
}
