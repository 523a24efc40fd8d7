/*
 * Builds CheckoutViewModel instances that need both injected dependencies and a SavedStateHandle
 * supplied when the view model is created. Thirteen providers are stored at construction.
 * create(SavedStateHandle) resolves them all, adds the handle as the fourteenth argument and
 * passes everything to createInstance, which calls the CheckoutViewModel constructor.
 * CheckoutViewModelProvider wraps an instance of this class, so code that holds only a
 * SavedStateHandle can ask for the view model.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import app.dao.CouponDao;

import level.travel.INetworkListener;

import level.travel.BooleanSource;

import level.travel.business_logic.use_case.FeedbackUseCaseImpl;

import level.travel.business_logic.use_case.common.DeepLinkBuilder;

import level.travel.business_logic.use_case.common.EventLogger;

import level.travel.business_logic.use_case.testimonial.RandomTestimonialFetcher;

import level.travel.presentation.ResourceProvider;

import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist.CitizenshipSource;

import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter;

import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel;

/**
 * Unlike the other factories here, this one does not implement Factory and has no no-argument
 * get(). The only way to get a view model from it is create, which needs the caller's
 * SavedStateHandle.
 */
public final class CheckoutViewModelFactory {
    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<CheckoutRepository> checkoutRepository;

    private final Provider<EventLogger> eventLogger;

    private final Provider<FeedbackUseCaseImpl> feedbackUseCase;

    private final Provider<CitizenshipSource> citizenshipSource;

    private final Provider<RandomTestimonialFetcher> testimonialFetcher;

    private final Provider<MelroNixRouter> melroNixRouter;

    /**
     * Yields a CheckoutNavigator, the type that CheckoutPresenterFactory produces through
     * CheckoutModule.createNavigator.
     */
    private final Provider<CheckoutNavigator> checkoutNavigator;

    private final Provider<INetworkListener> networkListener;

    /**
     * A WishListViewModel is handed to this view model as a dependency. SearchTourActivityInjector
     * writes the same type into an activity.
     */
    private final Provider<WishListViewModel> wishListViewModel;

    private final Provider<CouponDao> couponDao;

    /**
     * DeepLinkBuilder is the twelfth argument.
     */
    private final Provider<DeepLinkBuilder> deepLinkBuilder;

    /**
     * BooleanSource is the thirteenth and last injected argument, and it is placed just before the
     * handle.
     */
    private final Provider<BooleanSource> booleanSource;

    public CheckoutViewModelFactory(Provider<ResourceProvider> resourceProvider,
            Provider<CheckoutRepository> checkoutRepository,
            Provider<EventLogger> eventLogger,
            Provider<FeedbackUseCaseImpl> feedbackUseCase,
            Provider<CitizenshipSource> citizenshipSource,
            Provider<RandomTestimonialFetcher> testimonialFetcher,
            Provider<MelroNixRouter> melroNixRouter,
            Provider<CheckoutNavigator> checkoutNavigator,
            Provider<INetworkListener> networkListener,
            Provider<WishListViewModel> wishListViewModel, Provider<CouponDao> couponDao,
            Provider<DeepLinkBuilder> deepLinkBuilder, Provider<BooleanSource> booleanSource) {
        this.resourceProvider = resourceProvider;
        this.checkoutRepository = checkoutRepository;
        this.eventLogger = eventLogger;
        this.feedbackUseCase = feedbackUseCase;
        this.citizenshipSource = citizenshipSource;
        this.testimonialFetcher = testimonialFetcher;
        this.melroNixRouter = melroNixRouter;
        this.checkoutNavigator = checkoutNavigator;
        this.networkListener = networkListener;
        this.wishListViewModel = wishListViewModel;
        this.couponDao = couponDao;
        this.deepLinkBuilder = deepLinkBuilder;
        this.booleanSource = booleanSource;
    }

    /**
     * Calls all thirteen providers left to right on every call, then passes the caller's handle
     * through unchanged as the final argument. Because the providers are resolved afresh each
     * time, whether two view models share a dependency depends on what that provider returns on
     * repeated calls.
     */
    public CheckoutViewModel create(SavedStateHandle owner) {
        return createInstance(this.resourceProvider.get(), this.checkoutRepository.get(), this.eventLogger.get(), this.feedbackUseCase.get(), this.citizenshipSource.get(), this.testimonialFetcher.get(), this.melroNixRouter.get(), this.checkoutNavigator.get(), this.networkListener.get(), this.wishListViewModel.get(), this.couponDao.get(), this.deepLinkBuilder.get(), this.booleanSource.get(), owner);
    }

    /**
     * Static form of the constructor, taking the same thirteen providers in the same order.
     */
    public static CheckoutViewModelFactory create(Provider<ResourceProvider> resourceProvider,
            Provider<CheckoutRepository> checkoutRepository,
            Provider<EventLogger> eventLogger,
            Provider<FeedbackUseCaseImpl> feedbackUseCase,
            Provider<CitizenshipSource> citizenshipSource,
            Provider<RandomTestimonialFetcher> testimonialFetcher,
            Provider<MelroNixRouter> melroNixRouter,
            Provider<CheckoutNavigator> checkoutNavigator,
            Provider<INetworkListener> networkListener,
            Provider<WishListViewModel> wishListViewModel, Provider<CouponDao> couponDao,
            Provider<DeepLinkBuilder> deepLinkBuilder, Provider<BooleanSource> booleanSource) {
        return new CheckoutViewModelFactory(resourceProvider, checkoutRepository, eventLogger, feedbackUseCase, citizenshipSource, testimonialFetcher, melroNixRouter, checkoutNavigator, networkListener, wishListViewModel, couponDao, deepLinkBuilder, booleanSource);
    }

    /**
     * Takes the thirteen resolved dependencies plus the handle, which is the only argument that
     * does not come from a provider. It calls the view model constructor with them in exactly this
     * order, so any change to that constructor has to be mirrored here and in create.
     */
    public static CheckoutViewModel createInstance(ResourceProvider resourceProvider,
            CheckoutRepository checkoutRepository, EventLogger eventLogger,
            FeedbackUseCaseImpl feedbackUseCase, CitizenshipSource citizenshipSource,
            RandomTestimonialFetcher testimonialFetcher, MelroNixRouter melroNixRouter,
            CheckoutNavigator checkoutNavigator, INetworkListener networkListener,
            WishListViewModel wishListViewModel, CouponDao couponDao,
            DeepLinkBuilder deepLinkBuilder, BooleanSource booleanSource,
            SavedStateHandle handle) {
        return new CheckoutViewModel(resourceProvider, checkoutRepository, eventLogger, feedbackUseCase, citizenshipSource, testimonialFetcher, melroNixRouter, checkoutNavigator, networkListener, wishListViewModel, couponDao, deepLinkBuilder, booleanSource, handle);
    }
}
