/*
 * Supplies SurveyInteractorImpl objects to Dagger from three providers: a ClientFacade, an
 * AuthSource and a HitStorageFacade. get() resolves them in that order, and createInstance
 * forwards them to the constructor in the same positions.
 */
package level.travel.presentation.user_story.survey;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.gateway.AuthSource;

import hits.HitStorageFacade;

import level.travel.business_logic.facade.client.ClientFacade;

public final class SurveyInteractorFactory implements Factory<SurveyInteractorImpl> {
    private final Provider<ClientFacade> clientFacadeProvider;

    /**
     * Holds the AuthSource, which is passed as the interactor's second argument under the name
     * surveyService.
     */
    private final Provider<AuthSource> surveyServiceProvider;

    /**
     * Holds the HitStorageFacade, which is passed third under the name surveyRouter.
     */
    private final Provider<HitStorageFacade> surveyRouterProvider;

    public SurveyInteractorFactory(Provider<ClientFacade> clientFacadeProvider,
            Provider<AuthSource> surveyServiceProvider,
            Provider<HitStorageFacade> surveyRouterProvider) {
        this.clientFacadeProvider = clientFacadeProvider;
        this.surveyServiceProvider = surveyServiceProvider;
        this.surveyRouterProvider = surveyRouterProvider;
    }

    @Override
    public SurveyInteractorImpl get() {
        // Calls the three providers left to right on every call, and nothing is cached by this
        // factory. If the second provider throws, the third one is never called.
        return createInstance(this.clientFacadeProvider.get(), this.surveyServiceProvider.get(), this.surveyRouterProvider.get());
    }

    public static SurveyInteractorFactory create(Provider<ClientFacade> clientFacadeProvider,
            Provider<AuthSource> surveyServiceProvider,
            Provider<HitStorageFacade> surveyRouterProvider) {
        return new SurveyInteractorFactory(clientFacadeProvider, surveyServiceProvider, surveyRouterProvider);
    }

    public static SurveyInteractorImpl createInstance(ClientFacade clientFacade,
            AuthSource surveyService, HitStorageFacade surveyRouter) {
        return new SurveyInteractorImpl(clientFacade, surveyService, surveyRouter);
    }
}
