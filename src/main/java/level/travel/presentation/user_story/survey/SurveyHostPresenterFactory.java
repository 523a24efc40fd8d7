/*
 * Supplies SurveyHostPresenter objects to Dagger. On each get() it resolves a SurveyRouter and a
 * SurveyInteractor and passes them to the presenter's constructor in that order. createInstance
 * builds a presenter from values already in hand.
 */
package level.travel.presentation.user_story.survey;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyHostPresenterFactory implements Factory<SurveyHostPresenter> {
    /**
     * Named viewProvider, but it yields the SurveyRouter, which is the presenter's first
     * constructor argument.
     */
    private final Provider<SurveyRouter> viewProvider;

    private final Provider<SurveyInteractor> interactorProvider;

    public SurveyHostPresenterFactory(Provider<SurveyRouter> viewProvider,
            Provider<SurveyInteractor> interactorProvider) {
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public SurveyHostPresenter get() {
        // Calls both providers on every get(); this factory caches nothing.
        return createInstance(this.viewProvider.get(), this.interactorProvider.get());
    }

    public static SurveyHostPresenterFactory create(Provider<SurveyRouter> viewProvider,
            Provider<SurveyInteractor> interactorProvider) {
        return new SurveyHostPresenterFactory(viewProvider, interactorProvider);
    }

    public static SurveyHostPresenter createInstance(SurveyRouter view,
            SurveyInteractor interactor) {
        return new SurveyHostPresenter(view, interactor);
    }
}
