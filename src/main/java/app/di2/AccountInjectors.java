package app.di2;

import android.app.Activity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.push.PushTokenRepository;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import level.travel.business_logic.facade.client.ClientFacade;
import level.travel.business_logic.facade.wish_list.WishListFacade;
import level.travel.business_logic.facade.wish_list.WishListFacadeFactory;
import level.travel.business_logic.service.google_auth.SmartLockPasswordSavingService;
import level.travel.business_logic.use_case.auth.EmailExistsUseCase;
import level.travel.business_logic.use_case.auth.LoginUseCase;
import level.travel.business_logic.use_case.auth.PhoneExistsUseCase;
import level.travel.business_logic.use_case.auth.RefreshWishListUseCase;
import level.travel.business_logic.use_case.auth.RegistrationUseCase;
import level.travel.business_logic.use_case.auth.RestorePasswordUseCase;
import level.travel.business_logic.use_case.auth.SavePasswordUseCase;
import level.travel.network.NetworkModule;
import level.travel.network.PromoServiceFactory;
import level.travel.presentation.user_story.auth.DefaultMailAppResolver;
import level.travel.presentation.user_story.auth.router.AuthFragmentRouter;
import level.travel.presentation.user_story.auth.router.AuthNavigator;
import level.travel.presentation.user_story.auth.router.IAuthNavigation;
import level.travel.presentation.user_story.auth.sms.view_model.SmsConfirmationModule;
import level.travel.presentation.user_story.auth.sms.view_model.SmsConfirmationModuleProvider;
import level.travel.presentation.user_story.auth.sms.view_model.SmsConfirmationResultViewModel;
import level.travel.presentation.user_story.auth.view.AuthFragment;
import level.travel.presentation.user_story.auth.view.AuthFragmentMembersInjector;
import level.travel.presentation.user_story.auth.view_model.CheckEmailViewModel;
import level.travel.presentation.user_story.auth.view_model.CheckEmailViewModelFactory;
import level.travel.presentation.user_story.auth.view_model.CheckEmailViewModelProvider;
import level.travel.presentation.user_story.auth.view_model.LoginViewModel;
import level.travel.presentation.user_story.auth.view_model.LoginViewModelFactory;
import level.travel.presentation.user_story.auth.view_model.LoginViewModelProvider;
import level.travel.presentation.user_story.auth.view_model.PasswordViewModel;
import level.travel.presentation.user_story.auth.view_model.PasswordViewModelFactory;
import level.travel.presentation.user_story.auth.view_model.PasswordViewModelProvider;
import level.travel.presentation.user_story.auth.view_model.RegistrationViewModel;
import level.travel.presentation.user_story.auth.view_model.RegistrationViewModelFactory;
import level.travel.presentation.user_story.auth.view_model.RegistrationViewModelProvider;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel;
import viewmodel.assisted.AssistedSavedStateViewModelFactory;
import viewmodel.assisted.AssistedViewModelFactory;
import wishlist.WishListLocalService;
import wishlist.WishListNetworkService;

/**
 * Injectors of the account part, in the form Dagger generates them for AppComponent's
 * AndroidInjector subcomponents. The sign-in screen's view models share the fragment's
 * IAuthNavigation, so the fragment gets its own view-model map on top of the application's.
 */
final class AccountInjectors {
  private AccountInjectors() {
  }

  static final class AuthFragmentSubcomponentFactory implements AndroidInjector.Factory<AuthFragment> {
    private final DaggerAppComponent appComponent;

    AuthFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<AuthFragment> create(AuthFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AuthFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  static final class AuthFragmentSubcomponentImpl implements AndroidInjector<AuthFragment> {
    private final DaggerAppComponent appComponent;

    private final Provider<IAuthNavigation> navigationProvider;

    private final Provider<Activity> activityProvider;

    private AuthFragmentSubcomponentImpl(DaggerAppComponent appComponent, AuthFragment fragment) {
      this.appComponent = appComponent;
      this.navigationProvider = InstanceFactory.<IAuthNavigation>create(new AuthNavigator(new AuthFragmentRouter(fragment)));
      this.activityProvider = fragment::requireActivity;
    }

    private ClientFacade clientFacade() {
      return new ClientFacade(appComponent.clientServiceProvider.get(), appComponent.clientLocalServiceProvider.get(), appComponent.clientFeatureRepositoryProvider.get());
    }

    private WishListFacade wishListFacade() {
      return WishListFacadeFactory.newInstance(new WishListNetworkService(PromoServiceFactory.newInstance(new NetworkModule(), appComponent.serverSourceProvider.get())), new WishListLocalService(appComponent.cacheServiceProvider.get()));
    }

    private LoginUseCase loginUseCase() {
      return new LoginUseCase(clientFacade(), appComponent.networkListenerProvider.get(), wishListFacade(), new PushTokenRepository(appComponent.cacheServiceProvider.get()));
    }

    private WishListViewModel wishListViewModel() {
      return new ViewModelProvider((androidx.fragment.app.FragmentActivity) activityProvider.get()).get(WishListViewModel.class);
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> viewModelFactories() {
      Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> map = new HashMap<>(appComponent.mapOfClassOfAndAssistedViewModelFactoryOf());
      map.put(LoginViewModel.class, (AssistedViewModelFactory) LoginViewModelProvider.create(LoginViewModelFactory.create((Provider) appComponent.contextProvider, () -> new EmailExistsUseCase(clientFacade(), appComponent.networkListenerProvider.get()), () -> new PhoneExistsUseCase(clientFacade(), appComponent.networkListenerProvider.get()), this::loginUseCase, appComponent.eventLoggerProvider, appComponent.resourceProvider, navigationProvider)).get());
      map.put(PasswordViewModel.class, (AssistedViewModelFactory) PasswordViewModelProvider.create(PasswordViewModelFactory.create(() -> new RestorePasswordUseCase(appComponent.networkListenerProvider.get(), clientFacade()), navigationProvider, this::loginUseCase, () -> new RefreshWishListUseCase(wishListFacade(), wishListViewModel()), () -> new SavePasswordUseCase(new SmartLockPasswordSavingService(activityProvider.get())), appComponent.eventLoggerProvider, appComponent.resourceProvider)).get());
      map.put(RegistrationViewModel.class, (AssistedViewModelFactory) RegistrationViewModelProvider.create(RegistrationViewModelFactory.create(() -> new RegistrationUseCase(clientFacade(), appComponent.networkListenerProvider.get(), wishListFacade(), new PushTokenRepository(appComponent.cacheServiceProvider.get()), appComponent.clientServiceProvider.get()), appComponent.eventLoggerProvider, navigationProvider, appComponent.resourceProvider)).get());
      map.put(CheckEmailViewModel.class, (AssistedViewModelFactory) CheckEmailViewModelProvider.create(CheckEmailViewModelFactory.create(() -> new DefaultMailAppResolver(appComponent.contextProvider.get()), appComponent.eventLoggerProvider)).get());
      map.put(SmsConfirmationResultViewModel.class, (AssistedViewModelFactory) SmsConfirmationModuleProvider.create(SmsConfirmationModule.create()).get());
      return map;
    }

    @Override
    public void inject(AuthFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorOfObject());
      AuthFragmentMembersInjector.injectNavigation(arg0, navigationProvider.get());
      arg0.defaultViewModelFactory = InstanceFactory.create(new AssistedSavedStateViewModelFactory(viewModelFactories()));
    }
  }
}
