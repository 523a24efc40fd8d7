/*
 * Static helpers that each hand one collaborator to a LevelTravelApp through its matching setter,
 * so the app object ends up holding the cache service, event logger, device metadata, network
 * listener and session objects. No method checks for null or for call order; each forwards its
 * argument unchanged.
 */
package level.travel;

import level.travel.business_logic.service.CacheService;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.business_logic.use_case.core.CoroutineScopeProvider;
import level.travel.business_logic.use_case.core.SessionStarter;
import level.travel.presentation.DeviceMetadata;
import level.travel.presentation.SessionController;

public final class TravelAppRegistrar {


    public static void registerService(LevelTravelApp levelApp, CacheService cacheService) {
        levelApp.setCacheService(cacheService);
    }


    /**
     * The CoroutineScopeProvider is stored through setConfigureApp, following the parameter name
     * rather than the type.
     */
    public static void registerCoreUseCase(LevelTravelApp levelApp, CoroutineScopeProvider configureApp) {
        levelApp.setConfigureApp(configureApp);
    }

    public static void registerCommonUseCase(LevelTravelApp levelApp, EventLogger logEvent) {
        levelApp.setLogEvent(logEvent);
    }

    public static void registerPresenter(LevelTravelApp levelApp, DeviceMetadata metadataProvider) {
        levelApp.setMetadataProvider(metadataProvider);
    }


    public static void registerNetworkListener(LevelTravelApp levelApp, INetworkListener networkListener) {
        levelApp.setNetworkListener(networkListener);
    }

    /**
     * The SessionController handed over here is the same type that several facade factories
     * receive through their providers.
     */
    public static void registerNavigator(LevelTravelApp app, SessionController sessionManager) {
        app.setSessionManager(sessionManager);
    }

    /**
     * Registers the SessionStarter through setSessionStart; it is separate from the
     * SessionController set by registerNavigator.
     */
    public static void registerCoreUseCaseListener(LevelTravelApp app, SessionStarter sessionStart) {
        app.setSessionStart(sessionStart);
    }

}
