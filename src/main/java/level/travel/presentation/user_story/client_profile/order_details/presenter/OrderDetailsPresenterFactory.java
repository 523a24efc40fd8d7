/*
 * Supplies OrderDetailsPresenter instances as a Dagger Factory, which is a Provider whose get
 * builds the presenter. Nine dependencies are held as Providers and resolved only inside get,
 * which passes them to newInstance and so to the presenter constructor. Unlike the view model
 * factories beside it, this factory takes no SavedStateHandle or other per-call argument.
 */
package level.travel.presentation.user_story.client_profile.order_details.presenter;

import level.travel.presentation.user_story.client_profile.order_details.view.OrderDetailsViewInput;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.INetworkListener;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.IntStateHolder;
import level.travel.presentation.user_story.client_profile.order_details.view_model.OrderDetailsScreenViewModel;
import level.travel.presentation.user_story.client_profile.order_feed.LandaTroView;

import app.navigation2.Navigator2;

import app.orders.details.OrderDetailsDataSource;

public final class OrderDetailsPresenterFactory implements Factory<OrderDetailsPresenter> {
  private final Provider<OrderDetailsViewInput> viewProvider;

  private final Provider<OrderDetailsDataSource> dataSourceProvider;

  private final Provider<OrderDetailsScreenViewModel> screenViewModelProvider;

  private final Provider<Navigator2> navigatorProvider;

  /**
   * Supplies the OrderDetailsPresenterState. When this provider is backed by
   * OrderDetailsPresenterStateFactory, each get yields a state made with the no-argument
   * constructor, so each presenter built here gets its own state.
   */
  private final Provider<OrderDetailsPresenterState> stateProvider;

  private final Provider<IntStateHolder> intStateHolderProvider;

  private final Provider<INetworkListener> listenerProvider;

  private final Provider<LandaTroView> landaTroViewProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Stores the providers without calling them, so constructing the factory does not touch any
   * dependency.
   */
  public OrderDetailsPresenterFactory(Provider<OrderDetailsViewInput> viewProvider,
      Provider<OrderDetailsDataSource> dataSourceProvider,
      Provider<OrderDetailsScreenViewModel> screenViewModelProvider,
      Provider<Navigator2> navigatorProvider,
      Provider<OrderDetailsPresenterState> stateProvider,
      Provider<IntStateHolder> intStateHolderProvider, Provider<INetworkListener> listenerProvider,
      Provider<LandaTroView> landaTroViewProvider, Provider<EventLogger> eventLoggerProvider) {
    this.viewProvider = viewProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.screenViewModelProvider = screenViewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.stateProvider = stateProvider;
    this.intStateHolderProvider = intStateHolderProvider;
    this.listenerProvider = listenerProvider;
    this.landaTroViewProvider = landaTroViewProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same nine providers in the same order.
   */
  public static OrderDetailsPresenterFactory create(Provider<OrderDetailsViewInput> viewProvider,
      Provider<OrderDetailsDataSource> dataSourceProvider,
      Provider<OrderDetailsScreenViewModel> screenViewModelProvider,
      Provider<Navigator2> navigatorProvider,
      Provider<OrderDetailsPresenterState> stateProvider,
      Provider<IntStateHolder> intStateHolderProvider, Provider<INetworkListener> listenerProvider,
      Provider<LandaTroView> landaTroViewProvider, Provider<EventLogger> eventLoggerProvider) {
    return new OrderDetailsPresenterFactory(viewProvider, dataSourceProvider, screenViewModelProvider, navigatorProvider, stateProvider, intStateHolderProvider, listenerProvider, landaTroViewProvider, eventLoggerProvider);
  }

  /**
   * Takes resolved dependencies in the exact order of the OrderDetailsPresenter constructor and
   * returns a new presenter on every call, so callers that already hold the objects need no
   * providers.
   */
  public static OrderDetailsPresenter newInstance(OrderDetailsViewInput view,
      OrderDetailsDataSource dataSource, OrderDetailsScreenViewModel screenViewModel,
      Navigator2 navigator, OrderDetailsPresenterState state, IntStateHolder intStateHolder,
      INetworkListener listener, LandaTroView landaTroView, EventLogger eventLogger) {
    return new OrderDetailsPresenter(view, dataSource, screenViewModel, navigator, state, intStateHolder, listener, landaTroView, eventLogger);
  }

  /**
   * Each get resolves all nine providers again and builds a new presenter; this class keeps no
   * single presenter. For example, two get calls give two presenters that share a view only if
   * viewProvider returns the same one.
   */
  @Override
  public OrderDetailsPresenter get() {
    return newInstance(viewProvider.get(), dataSourceProvider.get(), screenViewModelProvider.get(), navigatorProvider.get(), stateProvider.get(), intStateHolderProvider.get(), listenerProvider.get(), landaTroViewProvider.get(), eventLoggerProvider.get());
  }
}
