/*
 * Dagger module for SearchTourActivity that builds services, a coroutine scope, a navigator and
 * view models from the injected activity. Data moves through it in a chain: the AppUpdateChecker
 * from provideAppUpdateService feeds provideAppUpdateUseCase, and its StringCallbackHandler goes
 * with the ActivityNavigator from provideRouter into provideSearchTourViewModel. No method carries
 * a scope annotation, so Dagger calls them again on every request. Only the two view models
 * fetched through ViewModelProvider are shared, held in the activity's ViewModelStore.
 */
package app.di.search

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.gateway.PreferenceStore
import app.gateway.UserPolicySource
import app.navigation.ActivityLinkNavigator
import app.navigation.ActivityNavigator
import app.review.PlayReviewPrompter
import app.review.ReviewPrompter
import dagger.Module
import dagger.Provides
import level.travel.DownloadController
import level.travel.FileDownloader
import level.travel.JsonConverter
import level.travel.business_logic.service.AppUpdateChecker
import level.travel.business_logic.service.AppUpdateService
import level.travel.business_logic.service.RemoteConfigService
import level.travel.business_logic.service.google_pay.GooglePayGateway
import level.travel.business_logic.service.google_pay.GooglePayService
import level.travel.business_logic.use_case.common.AppUpdateUseCase
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.common.IntentLinkParser
import level.travel.business_logic.use_case.common.LinkActionTracker
import level.travel.business_logic.use_case.common.StringCallbackHandler
import level.travel.business_logic.use_case.core.TriggerDispatcher
import level.travel.presentation.SessionController
import level.travel.presentation.LinkActionBus
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity
import level.travel.presentation.user_story.search_tour.modules.search.view_model.SearchTourActivityViewModel
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.DalravelCreditViewModel
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel

@Module
internal class SearchTourModule {

    /**
     * Because this is unscoped, each request for AppUpdateChecker builds a fresh AppUpdateService,
     * so the one handed to provideAppUpdateUseCase is not the one other consumers receive.
     */
    @Provides
    fun provideAppUpdateService(activity: SearchTourActivity): AppUpdateChecker {
        return AppUpdateService(activity)
    }

    /**
     * The AppUpdateUseCase bound here is the checkForUpdates argument of
     * provideSearchTourViewModel, which is how the update check reaches the search view model.
     */
    @Provides
    fun provideAppUpdateUseCase(
        activity: SearchTourActivity,
        appUpdateService: AppUpdateChecker,
        remoteConfigService: RemoteConfigService,
        gsonProvider: JsonConverter
    ): StringCallbackHandler {
        return AppUpdateUseCase(activity, appUpdateService, remoteConfigService, gsonProvider)
    }

    /**
     * This returns the activity's own scope, so coroutines launched in it are cancelled when the
     * activity is destroyed.
     */
    @Provides
    fun provideLifecycleScope(activity: SearchTourActivity): LifecycleCoroutineScope {
        return activity.lifecycleScope
    }

    @Provides
    fun provideDownloadController(context: SearchTourActivity): FileDownloader {
        return DownloadController(context)
    }

    /**
     * Like the other services here, this gets the activity itself as its constructor argument and
     * is rebuilt on every request.
     */
    @Provides
    fun provideGooglePayService(activity: SearchTourActivity): GooglePayGateway {
        return GooglePayService(activity)
    }

    /**
     * ViewModelProvider looks the model up by class in the activity's ViewModelStore. The first
     * call creates it with the activity's default factory, and later injections and configuration
     * changes get that same instance.
     */
    @Provides
    fun provideDalravelViewModel(activity: SearchTourActivity): DalravelCreditViewModel {
        return ViewModelProvider(activity).get(DalravelCreditViewModel::class.java)
    }

    @Provides
    fun provideReviewPrompter(activity: SearchTourActivity): ReviewPrompter {
        return PlayReviewPrompter(activity)
    }

    /**
     * A new ActivityLinkNavigator is made per request, so the router passed into the search view
     * model is its own instance.
     */
    @Provides
    fun provideRouter(activity: SearchTourActivity): ActivityNavigator = ActivityLinkNavigator(activity)

    @Provides
    fun provideSearchTourViewModel(
        activity: SearchTourActivity,
        checkDeepLinkUseCase: IntentLinkParser,
        processDeeplinkUseCase: LinkActionTracker,
        session: SessionController,
        linkProvider: LinkActionBus,
        router: ActivityNavigator,
        logEventUseCase: EventLogger,
        checkForUpdates: StringCallbackHandler,
        userPoliciesFacade: UserPolicySource,
        cacheFacade: PreferenceStore,
        trigger: TriggerDispatcher,
    ): SearchTourActivityViewModel {
        // This is built directly, not through ViewModelProvider, so it is new on each injection
        // and not retained across recreation. The activity fills the context parameter and its
        // lifecycle the next one.
        return SearchTourActivityViewModel(
            activity,
            activity.lifecycle,
            checkDeepLinkUseCase,
            processDeeplinkUseCase,
            session,
            linkProvider,
            router,
            logEventUseCase,
            checkForUpdates,
            userPoliciesFacade,
            cacheFacade,
            trigger,
        )
    }

    @Provides
    fun provideWishlistFeedViewModel(activity: SearchTourActivity): WishListViewModel {
        // This is shared with the activity's ViewModelStore like the Dalravel model, so every
        // injection sees the same instance.
        return ViewModelProvider(activity).get(WishListViewModel::class.java)
    }
}
