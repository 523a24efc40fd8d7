/*
 * Wires the rendering object graph in three nested scopes using the Dagger runtime. The root scope
 * is built from an Android Context and a DivModule. The per-configuration scope is built from a
 * theme wrapper, a style id, a view module and a DivConfiguration. The per-view scope is built
 * from a single Div2View. Each scope's constructor runs its initialize method, which creates
 * providers in dependency order; providers wrapped in DoubleCheck give out one instance per scope
 * instance, while bare factories build or fetch again on each get(). Inner scopes read the outer
 * scope's provider fields directly, so objects such as the beacon sender, data parser and
 * histogram recorder are shared by every graph under one root, and each builder's build() refuses
 * to run while a required input is unset.
 */
package com.yandex.div.core.dagger;

import android.content.Context;
import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import com.yandex.div.core.DivActionModule_ProvideIgnoreActionMenuItemsFactory;
import com.yandex.div.core.DivActionModule_ProvideLongtapActionsPassToChildFactory;
import com.yandex.div.core.DivAccessibilityModule_ProvideAccessibilityEnabledFactory;
import com.yandex.div.core.DivBeaconModule_ProvideBeaconFactoryFactory;
import com.yandex.div.core.DivBeaconModule_ProvideTapBeaconsEnabledFactory;
import com.yandex.div.core.DivBeaconModule_ProvideVisibilityBeaconsEnabledFactory;
import com.yandex.div.core.DivCacheModule_ProvideViewCacheBuilderFactory;
import com.yandex.div.core.DivConfiguration;
import com.yandex.div.core.DivCreationTracker;
import com.yandex.div.core.DivCustomViewAdapter;
import com.yandex.div.core.DivCustomViewFactory;
import com.yandex.div.core.DivDataSerializer;
import com.yandex.div.core.DivDownloadModule_ProvideDownloadEnabledFactory;
import com.yandex.div.core.DivErrorModule_ProvideErrorEnabledFactory;
import com.yandex.div.core.DivExecutorModule_ProvideExecutorServiceFactory;
import com.yandex.div.core.DivHistogramComponentFactory;
import com.yandex.div.core.DivHistogramConfigModule_ProvideHistogramConfigurationFactory;
import com.yandex.div.core.DivImageLoaderModule_ProvideImageLoaderFactory;
import com.yandex.div.core.DivLogModule_ProvideLogEnabledFactory;
import com.yandex.div.core.DivLoggerModule_ProvideDivLoggerFactory;
import com.yandex.div.core.DivModule;
import com.yandex.div.core.DivMonitorLoggingModule_ProvideExpressionResolverFactory;
import com.yandex.div.core.DivParsingModule_ProvideExpressionEvaluatorFactory;
import com.yandex.div.core.DivRequestHandler;
import com.yandex.div.core.DivStateModule_ProvideMultipleStateChangeEnabledFactory;
import com.yandex.div.core.DivTextModule_ProvideHyphenationEnabledFactory;
import com.yandex.div.core.DivTooltipModule_ProvideTooltipRestrictorFactory;
import com.yandex.div.core.DivTooltipRestrictor;
import com.yandex.div.core.DivTypefaceModule_ProvideTypefaceProviderFactory;
import com.yandex.div.core.DivVisibilityChangeListener;
import com.yandex.div.core.expression.variables.GlobalVariableController;
import com.yandex.div.core.tooltip.DivTooltipController;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.DivAccessibilityBinder;
import com.yandex.div.core.view2.DivPlaceholderLoader;
import com.yandex.div.core.view2.DivPreloader;
import com.yandex.div.core.view2.DivTextFactory;
import com.yandex.div.core.view2.DivTextFactory_Factory;
import com.yandex.div.core.view2.DivTypefaceResolver;
import com.yandex.div.core.view2.DivTypefaceResolver_Factory;
import com.yandex.div.core.view2.DivViewCreator;
import com.yandex.div.core.view2.DivViewStateStore;
import com.yandex.div.core.view2.DivViewStateStore_Factory;
import com.yandex.div.core.view2.DivVisibilityActionDispatcher;
import com.yandex.div.core.view2.DivVisibilityActionTracker;
import com.yandex.div.core.view2.DivVisibilityActionTracker_Factory;
import com.yandex.div.core.view2.divs.CustomBinder;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.core.view2.divs.DivBaseBinder;
import com.yandex.div.core.view2.divs.DivContainerBinder;
import com.yandex.div.core.view2.divs.DivGifImageBinder;
import com.yandex.div.core.view2.divs.DivGridBinder;
import com.yandex.div.core.view2.divs.DivImageBinder;
import com.yandex.div.core.view2.divs.DivIndicatorBinder;
import com.yandex.div.core.view2.divs.DivInputBinder;
import com.yandex.div.core.view2.divs.DivPagerBinder;
import com.yandex.div.core.view2.divs.DivSeparatorBinder;
import com.yandex.div.core.view2.divs.DivSliderBinder;
import com.yandex.div.core.view2.divs.DivStateBinder;
import com.yandex.div.core.view2.divs.DivTextBinder;
import com.yandex.div.core.view2.divs.gallery.DivGalleryBinder;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.core.view2.errors.ErrorVisualMonitor;
import com.yandex.div.histogram.DivParsingHistogramReporter;
import com.yandex.div.histogram.HistogramConfiguration;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Root scope: its memoized providers live exactly as long as the instance returned by
 * builder().build(), and both nested scopes borrow from them.
 */
public final class DivComponentImpl implements DivComponent {
  private inject.Provider<Context> contextProvider;

  private inject.Provider<com.yandex.android.beacon.BeaconFactory> beaconFactoryProvider;

  /**
   * Memoized per root, so every view component's DivActionBeaconSender sends through this one
   * sender.
   */
  private inject.Provider<com.yandex.android.beacon.BeaconSender> beaconSenderProvider;

  /**
   * One evaluator per root, used both by the parsing reporter here and by each view component's
   * histogram reporter.
   */
  private inject.Provider<expressions.ExpressionEvaluator> evaluatorProvider;

  private inject.Provider<HistogramConfiguration> histogramConfigurationProvider;

  /**
   * One recorder per root; the parsing reporter and all view-level histogram reporters record into
   * it.
   */
  private inject.Provider<com.yandex.div.histogram.HistogramRecorder> histogramRecorderProvider;

  /**
   * Not memoized: each get() asks the module again; it feeds the parsing reporter and every view
   * component's placeholder loader.
   */
  private inject.Provider<ExecutorService> executorServiceProvider;

  private inject.Provider<DivParsingHistogramReporter> parsingHistogramReporterProvider;

  private inject.Provider<expressions.ExpressionResolver> expressionResolverProvider;

  /**
   * One parser per root, handed to the ViewFinder of every view component built from this root.
   */
  private inject.Provider<viewcache.DataParser> dataParserProvider;

  /**
   * Passed to DivViewComponentBuilder so nested scopes can reach the root's provider fields.
   */
  private final DivComponentImpl self = this;

  /**
   * Kept after initialize because histogramComponent() needs the module again on every call.
   */
  private final DivModule module;

  /**
   * The module is stored first, but initialize takes its inputs as parameters, so it does not
   * depend on that field.
   */
  private DivComponentImpl(DivModule module, Context context) {
    this.module = module;
    initialize(module, context);
  }

  /**
   * Returns a new builder each call; its build() fails unless both setContext and setModule were
   * called.
   */
  public static DivComponent.DivComponentBuilder builder() {
    return new DivComponentBuilder();
  }

  /**
   * Order matters: each create call captures the provider references passed to it at that moment,
   * so a provider used as an argument must already be assigned, or the factory would hold null and
   * fail on its first get().
   */
  private void initialize(final DivModule module, final Context context) {
    this.contextProvider = InstanceFactory.create(context);
    // Left unmemoized, but it is read only when the memoized beacon sender below is first built,
    // so the module's factory method runs once per root through that path.
    this.beaconFactoryProvider = DivBeaconModule_ProvideBeaconFactoryFactory.create(module);
    this.beaconSenderProvider = DoubleCheck.provider(BeaconSenderModule_ProvideBeaconSenderFactory.create(contextProvider, beaconFactoryProvider));
    this.evaluatorProvider = DoubleCheck.provider(DivParsingModule_ProvideExpressionEvaluatorFactory.create(module));
    this.histogramConfigurationProvider = DivHistogramConfigModule_ProvideHistogramConfigurationFactory.create(module);
    // Takes no inputs, so the recorder depends on nothing else in the graph.
    this.histogramRecorderProvider = DoubleCheck.provider(com.yandex.div.histogram.HistogramRecorderFactory.create());
    this.executorServiceProvider = DivExecutorModule_ProvideExecutorServiceFactory.create(module);
    // The configuration and executor providers are unmemoized, yet the reporter itself is
    // memoized, so those two are resolved once, when the reporter is first requested.
    this.parsingHistogramReporterProvider = DoubleCheck.provider(ParsingHistogramReporterModule_ProvideParsingHistogramReporterFactory.create(histogramConfigurationProvider, evaluatorProvider, histogramRecorderProvider, executorServiceProvider));
    this.expressionResolverProvider = DoubleCheck.provider(DivMonitorLoggingModule_ProvideExpressionResolverFactory.create(module));
    // Built on the memoized expression resolver, so parser and resolver are each created at most
    // once per root.
    this.dataParserProvider = DoubleCheck.provider(DataParserModule_ProvideDataParserFactory.create(expressionResolverProvider));
  }

  @Override
  public com.yandex.div.histogram.HistogramComponent histogramComponent() {
    // Not cached: every call asks the factory to build from the module again.
    return DivHistogramComponentFactory.create(module);
  }

  @Override
  public DivViewComponent.DivViewComponentBuilder divViewComponentBuilder() {
    // Each call yields a fresh builder bound to this root; each of its build() calls makes a
    // separate DivViewComponentImpl with its own memoized instances.
    return new DivViewComponentBuilder(self);
  }

  /**
   * Per-configuration scope; binders, the view builder and shared error collectors live here, one
   * set per instance.
   */
  private static final class DivViewComponentImpl implements DivViewComponent {
    private inject.Provider<com.yandex.div.core.view2.DivImagePreloader> imagePreloaderProvider;

    private inject.Provider<DivCustomViewAdapter> customViewAdapterProvider;

    private inject.Provider<List<? extends extensions.DivExtensionHandler>> extensionHandlersProvider;

    private inject.Provider<DivPreloader> preloaderProvider;

    private inject.Provider<DivTooltipController> tooltipControllerProvider;

    private inject.Provider<extensions.DivExtensionController> extensionControllerProvider;

    /**
     * This flag and the next two are unmemoized module lookups; they are read when the memoized
     * action binder is first built.
     */
    private inject.Provider<Boolean> longtapActionsPassToChildProvider;

    private inject.Provider<Boolean> ignoreActionMenuItemsProvider;

    private inject.Provider<Boolean> accessibilityEnabledProvider;

    private inject.Provider<DivActionBinder> actionBinderProvider;

    private inject.Provider<com.yandex.div.core.view2.divs.DivFocusBinder> focusBinderProvider;

    private inject.Provider<DivAccessibilityBinder> accessibilityBinderProvider;

    private inject.Provider<DivBaseBinder> baseBinderProvider;

    /**
     * Regular and display typeface providers are kept apart and combined by the typeface resolver.
     */
    private inject.Provider<font.TypefaceProvider> typefaceProviderProvider;

    private inject.Provider<font.TypefaceProvider> displayTypefaceProviderProvider;

    private inject.Provider<DivTypefaceResolver> typefaceResolverProvider;

    private inject.Provider<Boolean> hyphenationEnabledProvider;

    private inject.Provider<DivTextBinder> textBinderProvider;

    private inject.Provider<com.yandex.div.core.downloader.DivPatchCache> patchCacheProvider;

    private inject.Provider<com.yandex.div.core.downloader.DivPatchManager> patchManagerProvider;

    private inject.Provider<com.yandex.div.core.view2.DivBinder> divBinderProvider;

    private inject.Provider<com.yandex.div.core.view2.errors.ErrorCollectors> errorCollectorsProvider;

    private inject.Provider<DivContainerBinder> containerBinderProvider;

    private inject.Provider<DivSeparatorBinder> separatorBinderProvider;

    private inject.Provider<com.yandex.div.core.DivPlaceholderStore> placeholderStoreProvider;

    private inject.Provider<DivPlaceholderLoader> placeholderLoaderProvider;

    private inject.Provider<DivImageBinder> imageBinderProvider;

    private inject.Provider<DivGifImageBinder> gifImageBinderProvider;

    private inject.Provider<DivGridBinder> gridBinderProvider;

    private inject.Provider<DivGalleryBinder> galleryBinderProvider;

    private inject.Provider<ContextThemeWrapper> themeWrapperProvider;

    private inject.Provider<DivPagerBinder> pagerBinderProvider;

    /**
     * Holds the style resource id given to the builder; it is used only to build the themed
     * context.
     */
    private inject.Provider<Integer> integerProvider;

    private inject.Provider<typeface.TypefaceSelector> typefaceSelectorProvider;

    private inject.Provider<Boolean> logEnabledProvider;

    private inject.Provider<DivTabsBinder> tabsBinderProvider;

    /**
     * The themed context, built once from the theme wrapper, style id and log flag; tabs binder
     * and view creator both use it.
     */
    private inject.Provider<Context> contextProvider;

    private inject.Provider<com.yandex.div.state.DivStateManager> stateManagerProvider;

    private inject.Provider<Boolean> errorEnabledProvider;

    private inject.Provider<com.yandex.div.core.state.DivStateCache> stateCacheProvider;

    private inject.Provider<Boolean> downloadEnabledProvider;

    private inject.Provider<DivStateBinder> stateBinderProvider;

    private inject.Provider<viewcache.ViewCache.Builder> viewCacheBuilderProvider;

    private inject.Provider<DivCustomViewFactory> customViewFactoryProvider;

    private inject.Provider<viewcache.ViewCache> viewCacheProvider;

    private inject.Provider<CustomBinder> customBinderProvider;

    private inject.Provider<app.view.ViewFinder> viewFinderProvider;

    private inject.Provider<DivIndicatorBinder> indicatorBinderProvider;

    private inject.Provider<DivTextFactory> textFactoryProvider;

    private inject.Provider<GlobalVariableController> globalVariableControllerProvider;

    private inject.Provider<DivViewCreator> viewCreatorProvider;

    private inject.Provider<runtime.ExpressionsRuntimeProvider> expressionsRuntimeProviderProvider;

    private inject.Provider<images.DivImageLoader> imageLoaderProvider;

    private inject.Provider<com.yandex.div.core.expression.variables.TwoWayIntegerVariableBinder> integerVariableBinderProvider;

    private inject.Provider<com.yandex.div.core.view2.DivViewBuilder> viewBuilderProvider;

    private inject.Provider<Boolean> visualErrorsEnabledProvider;

    private inject.Provider<DivTooltipRestrictor> tooltipRestrictorProvider;

    private inject.Provider<DivSliderBinder> sliderBinderProvider;

    private inject.Provider<com.yandex.div.core.DivLogger> divLoggerProvider;

    private inject.Provider<com.yandex.div.core.expression.variables.TwoWayStringVariableBinder> stringVariableBinderProvider;

    private inject.Provider<DivVisibilityChangeListener> visibilityChangeListenerProvider;

    private inject.Provider<DivInputBinder> inputBinderProvider;

    private inject.Provider<com.yandex.div.core.DivActionHandler> actionHandlerProvider;

    private inject.Provider<com.yandex.div.core.state.DivStateStore> stateStoreProvider;

    private inject.Provider<Boolean> tapBeaconsEnabledProvider;

    private inject.Provider<com.yandex.div.histogram.reporter.HistogramReporter> histogramReporterProvider;

    private inject.Provider<Boolean> visibilityBeaconsEnabledProvider;

    private inject.Provider<RenderScript> renderScriptProvider;

    private inject.Provider<com.yandex.div.core.view2.divs.DivActionBeaconSender> actionBeaconSenderProvider;

    private inject.Provider<Boolean> multipleStateChangeEnabledProvider;

    private inject.Provider<DivVisibilityActionDispatcher> visibilityActionDispatcherProvider;

    private inject.Provider<DivVisibilityActionTracker> visibilityActionTrackerProvider;

    /**
     * Handed to ViewComponentBuilder so each per-view graph can read this scope's providers.
     */
    private final DivViewComponentImpl self = this;

    /**
     * Root scope whose provider fields initialize reads directly, such as dataParserProvider and
     * executorServiceProvider.
     */
    private final DivComponentImpl component;

    /**
     * Kept for getters that call the module's provide methods directly instead of going through a
     * provider field.
     */
    private final com.yandex.div.core.DivViewModule module;

    /**
     * Returned as is by getDivConfiguration.
     */
    private final DivConfiguration configuration;

    /**
     * Same ordering rule as the root's initialize, with one addition: two providers take part in
     * dependency cycles, so they start as DelegateFactory placeholders and are bound near the end.
     */
    private void initialize(final com.yandex.div.core.DivViewModule viewModuleParam,
        final ContextThemeWrapper themeWrapperParam, final Integer styleProviderParam,
        final DivConfiguration configurationParam) {
      // Both builder inputs are wrapped as constant providers; the builder has already rejected
      // nulls.
      this.themeWrapperProvider = InstanceFactory.create(themeWrapperParam);
      this.integerProvider = InstanceFactory.create(styleProviderParam);
      this.logEnabledProvider = DivLogModule_ProvideLogEnabledFactory.create(viewModuleParam);
      // Memoized, so the themed context is created once per view component, on first use.
      this.contextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(themeWrapperProvider, integerProvider, logEnabledProvider));
      this.errorEnabledProvider = DivErrorModule_ProvideErrorEnabledFactory.create(viewModuleParam);
      this.downloadEnabledProvider = DivDownloadModule_ProvideDownloadEnabledFactory.create(viewModuleParam);
      this.viewCacheBuilderProvider = DivCacheModule_ProvideViewCacheBuilderFactory.create(viewModuleParam);
      // The cache is built from the download flag and a cache builder taken from the module, and
      // it is created once.
      this.viewCacheProvider = DoubleCheck.provider(ViewCacheFactory.create(downloadEnabledProvider, viewCacheBuilderProvider));
      // Uses the root's parser, so view components that share a root also share one DataParser
      // instance.
      this.viewFinderProvider = DoubleCheck.provider(ViewFinderFactory.create(errorEnabledProvider, viewCacheProvider, component.dataParserProvider));
      this.textFactoryProvider = DoubleCheck.provider(DivTextFactory_Factory.create());
      // View creator combines the themed context, view finder and text factory; the container,
      // gallery, pager, tabs and state binders and the view builder share it.
      this.viewCreatorProvider = DoubleCheck.provider(com.yandex.div.core.view2.DivViewCreator_Factory.create(contextProvider, viewFinderProvider, textFactoryProvider));
      this.imageLoaderProvider = DivImageLoaderModule_ProvideImageLoaderFactory.create(viewModuleParam);
      // Bound at the end of this method, once the binders it depends on exist.
      this.viewBuilderProvider = new DelegateFactory<>();
      this.tooltipRestrictorProvider = DivTooltipModule_ProvideTooltipRestrictorFactory.create(viewModuleParam);
      this.divLoggerProvider = DivLoggerModule_ProvideDivLoggerFactory.create(viewModuleParam);
      this.visibilityChangeListenerProvider = com.yandex.div.core.DivVisibilityModule_ProvideVisibilityChangeListenerFactory.create(viewModuleParam);
      this.actionHandlerProvider = com.yandex.div.core.DivActionModule_ProvideActionHandlerFactory.create(viewModuleParam);
      this.tapBeaconsEnabledProvider = DivBeaconModule_ProvideTapBeaconsEnabledFactory.create(viewModuleParam);
      this.visibilityBeaconsEnabledProvider = DivBeaconModule_ProvideVisibilityBeaconsEnabledFactory.create(viewModuleParam);
      // The two beacon flags are read once, when this sender is first built, so later changes to
      // the module's answers are not seen.
      this.actionBeaconSenderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.DivActionBeaconSender_Factory.create(component.beaconSenderProvider, tapBeaconsEnabledProvider, visibilityBeaconsEnabledProvider));
      // Dispatches visibility actions to the logger, the change listener, the action handler and
      // the beacon sender.
      this.visibilityActionDispatcherProvider = DoubleCheck.provider(com.yandex.div.core.view2.DivVisibilityActionDispatcher_Factory.create(divLoggerProvider, visibilityChangeListenerProvider, actionHandlerProvider, actionBeaconSenderProvider));
      // The visibility calculator factory is unmemoized, so the tracker gets its own calculator
      // when it is first built.
      this.visibilityActionTrackerProvider = DoubleCheck.provider(DivVisibilityActionTracker_Factory.create(com.yandex.div.core.view2.ViewVisibilityCalculator_Factory.create(), visibilityActionDispatcherProvider));
      this.imagePreloaderProvider = DoubleCheck.provider(com.yandex.div.core.view2.DivImagePreloader_Factory.create(imageLoaderProvider));
      this.customViewAdapterProvider = com.yandex.div.core.DivCustomViewModule_ProvideCustomViewAdapterFactory.create(viewModuleParam);
      this.extensionHandlersProvider = com.yandex.div.core.DivExtensionModule_ProvideExtensionHandlersFactory.create(viewModuleParam);
      // Preloader combines image preloading, the custom view adapter and extension handlers; it is
      // memoized and also returned by getDivPreloader.
      this.preloaderProvider = DoubleCheck.provider(com.yandex.div.core.view2.DivPreloader_Factory.create(imagePreloaderProvider, customViewAdapterProvider, extensionHandlersProvider));
      // Receives the view builder placeholder, not a built instance; it is only resolved when the
      // controller itself calls get() later.
      this.tooltipControllerProvider = DoubleCheck.provider(com.yandex.div.core.tooltip.DivTooltipController_Factory.create(viewBuilderProvider, tooltipRestrictorProvider, visibilityActionTrackerProvider, preloaderProvider));
      this.extensionControllerProvider = DoubleCheck.provider(extensions.DivExtensionController_Factory.create(extensionHandlersProvider));
      this.longtapActionsPassToChildProvider = DivActionModule_ProvideLongtapActionsPassToChildFactory.create(viewModuleParam);
      this.ignoreActionMenuItemsProvider = DivActionModule_ProvideIgnoreActionMenuItemsFactory.create(viewModuleParam);
      this.accessibilityEnabledProvider = DivAccessibilityModule_ProvideAccessibilityEnabledFactory.create(viewModuleParam);
      // One action binder per view component, shared by the focus, pager, tabs and state binders
      // and returned by getDivActionBinder.
      this.actionBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.DivActionBinder_Factory.create(actionHandlerProvider, divLoggerProvider, actionBeaconSenderProvider, longtapActionsPassToChildProvider, ignoreActionMenuItemsProvider, accessibilityEnabledProvider));
      this.focusBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.DivFocusBinder_Factory.create(actionBinderProvider));
      this.accessibilityBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.DivAccessibilityBinder_Factory.create(accessibilityEnabledProvider));
      // Base binder shared by every per-type binder built below, so their common property handling
      // comes from one instance.
      this.baseBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.DivBaseBinder_Factory.create(imageLoaderProvider, tooltipControllerProvider, extensionControllerProvider, focusBinderProvider, accessibilityBinderProvider));
      this.typefaceProviderProvider = DivTypefaceModule_ProvideTypefaceProviderFactory.create(viewModuleParam);
      this.displayTypefaceProviderProvider = com.yandex.div.core.DivTypefaceModule_ProvideDisplayTypefaceProviderFactory.create(viewModuleParam);
      this.typefaceResolverProvider = DoubleCheck.provider(DivTypefaceResolver_Factory.create(typefaceProviderProvider, displayTypefaceProviderProvider));
      this.hyphenationEnabledProvider = DivTextModule_ProvideHyphenationEnabledFactory.create(viewModuleParam);
      this.textBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.DivTextBinder_Factory.create(baseBinderProvider, typefaceResolverProvider, imageLoaderProvider, hyphenationEnabledProvider));
      this.patchCacheProvider = DoubleCheck.provider(com.yandex.div.core.downloader.DivPatchCache_Factory.create());
      // Also receives the view builder placeholder; the container and grid binders then receive
      // this memoized manager.
      this.patchManagerProvider = DoubleCheck.provider(com.yandex.div.core.downloader.DivPatchManager_Factory.create(patchCacheProvider, viewBuilderProvider));
      // Bound at the end of this method, once every binder exists.
      this.divBinderProvider = new DelegateFactory<>();
      // One ErrorCollectors per view component, shared by the container, state and slider binders,
      // both variable binders, the expressions runtime and every per-view graph created from this
      // scope.
      this.errorCollectorsProvider = DoubleCheck.provider(com.yandex.div.core.view2.errors.ErrorCollectors_Factory.create());
      this.containerBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.DivContainerBinder_Factory.create(baseBinderProvider, viewCreatorProvider, patchManagerProvider, patchCacheProvider, divBinderProvider, errorCollectorsProvider));
      this.separatorBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.DivSeparatorBinder_Factory.create(baseBinderProvider));
      this.placeholderStoreProvider = com.yandex.div.core.DivPlaceholderModule_ProvidePlaceholderStoreFactory.create(viewModuleParam);
      // Placeholder loading runs on the root's executor, combined with a store taken straight from
      // the module.
      this.placeholderLoaderProvider = DoubleCheck.provider(com.yandex.div.core.view2.DivPlaceholderLoader_Factory.create(placeholderStoreProvider, component.executorServiceProvider));
      this.imageBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.DivImageBinder_Factory.create(baseBinderProvider, imageLoaderProvider, placeholderLoaderProvider));
      this.gifImageBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.DivGifImageBinder_Factory.create(baseBinderProvider, imageLoaderProvider, placeholderLoaderProvider));
      this.gridBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.DivGridBinder_Factory.create(baseBinderProvider, patchManagerProvider, patchCacheProvider, divBinderProvider));
      this.galleryBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.gallery.DivGalleryBinder_Factory.create(baseBinderProvider, viewCreatorProvider, divBinderProvider, patchCacheProvider));
      this.pagerBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.DivPagerBinder_Factory.create(baseBinderProvider, viewCreatorProvider, divBinderProvider, patchCacheProvider, actionBinderProvider));
      this.typefaceSelectorProvider = DoubleCheck.provider(TypefaceSelectorFactory.create(typefaceProviderProvider));
      // Tabs binder gets the most inputs, including the view finder, typeface selector, tracker
      // and themed context.
      this.tabsBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.tabs.DivTabsBinder_Factory.create(baseBinderProvider, viewCreatorProvider, viewFinderProvider, typefaceSelectorProvider, actionBinderProvider, divLoggerProvider, visibilityActionTrackerProvider, patchCacheProvider, contextProvider));
      this.stateManagerProvider = com.yandex.div.core.DivStateModule_ProvideStateManagerFactory.create(viewModuleParam);
      this.stateCacheProvider = DoubleCheck.provider(com.yandex.div.core.state.DivStateCache_Factory.create());
      // State binder uses the state manager from the module together with the memoized state
      // cache, which the state store below also uses.
      this.stateBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.DivStateBinder_Factory.create(baseBinderProvider, viewCreatorProvider, divBinderProvider, stateManagerProvider, stateCacheProvider, actionBinderProvider, divLoggerProvider, visibilityActionTrackerProvider, errorCollectorsProvider));
      this.customViewFactoryProvider = com.yandex.div.core.DivCustomViewModule_ProvideCustomViewFactoryFactory.create(viewModuleParam);
      // Not memoized: each get() builds a new CustomBinder, but the memoized DivBinder takes one
      // when it is first built, so in practice one instance serves it.
      this.customBinderProvider = com.yandex.div.core.view2.divs.CustomBinder_Factory.create(baseBinderProvider, customViewFactoryProvider, customViewAdapterProvider, extensionControllerProvider);
      // Unmemoized like the custom binder; DivBinder holds the one instance it is given.
      this.indicatorBinderProvider = com.yandex.div.core.view2.divs.DivIndicatorBinder_Factory.create(baseBinderProvider);
      this.globalVariableControllerProvider = DoubleCheck.provider(com.yandex.div.core.expression.variables.GlobalVariableController_Factory.create());
      // Expressions runtime ties the per-component global variable controller to the action
      // handler and shared error collectors.
      this.expressionsRuntimeProviderProvider = DoubleCheck.provider(runtime.ExpressionsRuntimeProvider_Factory.create(globalVariableControllerProvider, actionHandlerProvider, errorCollectorsProvider));
      this.integerVariableBinderProvider = DoubleCheck.provider(com.yandex.div.core.expression.variables.TwoWayIntegerVariableBinder_Factory.create(errorCollectorsProvider, expressionsRuntimeProviderProvider));
      this.visualErrorsEnabledProvider = com.yandex.div.core.DivErrorModule_ProvideVisualErrorsEnabledFactory.create(viewModuleParam);
      // Unmemoized; DivBinder keeps the slider binder it receives on first build.
      this.sliderBinderProvider = com.yandex.div.core.view2.divs.DivSliderBinder_Factory.create(baseBinderProvider, divLoggerProvider, typefaceProviderProvider, integerVariableBinderProvider, errorCollectorsProvider, visualErrorsEnabledProvider);
      this.stringVariableBinderProvider = DoubleCheck.provider(com.yandex.div.core.expression.variables.TwoWayStringVariableBinder_Factory.create(errorCollectorsProvider, expressionsRuntimeProviderProvider));
      this.inputBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.DivInputBinder_Factory.create(baseBinderProvider, typefaceResolverProvider, stringVariableBinderProvider));
      // Must run after every binder provider listed here has been assigned, since each argument is
      // captured now; DelegateFactory allows setDelegate only once per placeholder.
      DelegateFactory.setDelegate(divBinderProvider,
          DoubleCheck.provider(com.yandex.div.core.view2.DivBinder_Factory.create(textFactoryProvider, textBinderProvider, containerBinderProvider, separatorBinderProvider, imageBinderProvider, gifImageBinderProvider, gridBinderProvider, galleryBinderProvider, pagerBinderProvider, tabsBinderProvider, stateBinderProvider, customBinderProvider,
          indicatorBinderProvider, sliderBinderProvider, inputBinderProvider, extensionControllerProvider)));
      // Binding this last lets the tooltip controller and patch manager resolve a real
      // DivViewBuilder once initialize has finished.
      DelegateFactory.setDelegate(viewBuilderProvider, DoubleCheck.provider(com.yandex.div.core.view2.DivViewBuilder_Factory.create(viewCreatorProvider, divBinderProvider)));
      // These last providers feed only the getters below, so nothing built earlier depends on
      // them.
      this.stateStoreProvider = DoubleCheck.provider(com.yandex.div.core.state.DivStateStore_Factory.create(stateManagerProvider, stateCacheProvider));
      // Uses the root's configuration, evaluator and recorder, so histograms from all view
      // components land in the same recorder.
      this.histogramReporterProvider = DoubleCheck.provider(DivHistogramReporterFactory.create(component.histogramConfigurationProvider, component.evaluatorProvider, component.histogramRecorderProvider));
      this.renderScriptProvider = DoubleCheck.provider(DivRenderScriptProvider_Factory.create((inject.Provider) themeWrapperProvider));
      this.multipleStateChangeEnabledProvider = DivStateModule_ProvideMultipleStateChangeEnabledFactory.create(viewModuleParam);
    }

    @Override
    public boolean isFeatureEnabled() {
      // Asked of the module directly on every call.
      return module.isFeatureEnabled();
    }

    @Override
    public DivConfiguration getDivConfiguration() {
      return configuration;
    }

    @Override
    public com.yandex.div.core.view2.DivViewBuilder getDivViewBuilder() {
      // Resolves through the delegate bound at the end of initialize and returns the same instance
      // on each call.
      return viewBuilderProvider.get();
    }

    @Override
    public DivRequestHandler getDivRequestHandler() {
      // Not cached here: each call asks the module again.
      return com.yandex.div.core.DivRequestModule_ProvideDivRequestHandlerFactory.provideDivRequestHandler(module);
    }

    @Override
    public com.yandex.div.core.DivLogger getDivLogger() {
      // Reads the module directly rather than divLoggerProvider; it returns whatever the module
      // returns on each call.
      return DivLoggerModule_ProvideDivLoggerFactory.provideDivLogger(module);
    }

    @Override
    public com.yandex.div.core.downloader.ImageDownloader getImageDownloader() {
      return com.yandex.div.core.DivDownloadModule_ProvideImageDownloaderFactory.provideImageDownloader(module);
    }

    @Override
    public DivCreationTracker getDivCreationTracker() {
      // A new tracker on each call; nothing in this scope holds on to it.
      return new DivCreationTracker();
    }

    @Override
    public RenderScript getRenderScript() {
      // Built on the first call from the theme wrapper and then reused.
      return renderScriptProvider.get();
    }

    @Override
    public com.yandex.div.core.state.DivStateStore getStateStore() {
      return stateStoreProvider.get();
    }

    @Override
    public DivDataSerializer getDivDataSerializer() {
      return com.yandex.div.core.DivDataSerializerModule_ProvideDivDataSerializerFactory.provideDivDataSerializer(module);
    }

    @Override
    public com.yandex.div.histogram.reporter.HistogramReporter getHistogramReporter() {
      return histogramReporterProvider.get();
    }

    @Override
    public DivPreloader getDivPreloader() {
      return preloaderProvider.get();
    }

    @Override
    public DivActionBinder getDivActionBinder() {
      return actionBinderProvider.get();
    }

    @Override
    public runtime.ExpressionsRuntimeProvider getExpressionsRuntimeProvider() {
      return expressionsRuntimeProviderProvider.get();
    }

    @Override
    public com.yandex.div.core.view2.DivBinder getDivBinder() {
      // Same memoized div binder that every container-style binder in this scope binds children
      // through.
      return divBinderProvider.get();
    }

    @Override
    public ViewComponent.ViewComponentBuilder createViewComponentBuilder() {
      // Each builder ties a new per-view graph to this scope and the root.
      return new ViewComponentBuilder(component, self);
    }

    @Override
    public com.yandex.div.core.DivActionHandler getActionHandler() {
      // Taken from the module on each call, just as the action handler provider does.
      return com.yandex.div.core.DivActionModule_ProvideActionHandlerFactory.provideActionHandler(module);
    }

    @Override
    public DivVisibilityActionTracker getVisibilityActionTracker() {
      return visibilityActionTrackerProvider.get();
    }

    @Override
    public DivTooltipController getTooltipController() {
      return tooltipControllerProvider.get();
    }

    /**
     * Fields are set before initialize because initialize reads component, for example
     * component.dataParserProvider; if it ran earlier it would fail with a NullPointerException.
     */
    private DivViewComponentImpl(DivComponentImpl component, com.yandex.div.core.DivViewModule viewModuleParam,
        ContextThemeWrapper themeWrapperParam, Integer styleProviderParam,
        DivConfiguration configurationParam) {
      this.component = component;
      this.module = viewModuleParam;
      this.configuration = configurationParam;
      initialize(viewModuleParam, themeWrapperParam, styleProviderParam, configurationParam);
    }
  }

  /**
   * Per-view scope: one instance per Div2View, holding view state, state switching and error
   * display for that view.
   */
  private static final class ViewComponentImpl implements ViewComponent {
    private inject.Provider<DivViewStateStore> viewStateStoreProvider;

    private inject.Provider<com.yandex.div.core.view2.DivViewHolder> viewHolderProvider;

    private inject.Provider<Div2View> viewProvider;

    private inject.Provider<com.yandex.div.core.view2.divs.widgets.DivWidget> widgetProvider;

    private inject.Provider<switcher.JoinedStateSwitcher> joinedStateSwitcherProvider;

    private inject.Provider<switcher.MultipleStateSwitcher> multipleStateSwitcherProvider;

    private inject.Provider<switcher.StateSwitcher> stateSwitcherProvider;

    private inject.Provider<switcher.DivStateTracker> stateTrackerProvider;

    private inject.Provider<com.yandex.div.core.view2.ViewBindingProvider> bindingProviderProvider;

    private inject.Provider<ErrorVisualMonitor> errorVisualMonitorProvider;

    private final ViewComponentImpl self = this;

    private final DivComponentImpl component;

    private final DivViewComponentImpl viewComponent;

    /**
     * Builds the per-view providers, reading this view's DivViewComponentImpl providers, so themed
     * context, binders and error collectors come from there.
     */
    private void initialize(final Div2View viewParam) {
      this.viewStateStoreProvider = DoubleCheck.provider(DivViewStateStore_Factory.create());
      // View holder combines the themed wrapper with this view's own memoized state store, also
      // returned by getViewStateStore.
      this.viewHolderProvider = DoubleCheck.provider(com.yandex.div.core.view2.DivViewHolder_Factory.create(viewComponent.themeWrapperProvider, viewStateStoreProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // Widget combines this view with the component's custom view adapter and extension
      // controller.
      this.widgetProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.widgets.DivWidget_Factory.create(viewProvider, viewComponent.customViewAdapterProvider,
          viewComponent.extensionControllerProvider));
      // Both candidate switchers bind through the view component's shared div binder.
      this.joinedStateSwitcherProvider = DoubleCheck.provider(switcher.JoinedStateSwitcher_Factory.create(viewProvider, viewComponent.divBinderProvider));
      this.multipleStateSwitcherProvider = DoubleCheck.provider(switcher.MultipleStateSwitcher_Factory.create(viewProvider, viewComponent.divBinderProvider));
      // The multiple-state flag is read once, when the switcher is first requested, along with
      // both candidate providers.
      this.stateSwitcherProvider = DoubleCheck.provider(StateSwitcherFactory.create(viewComponent.multipleStateChangeEnabledProvider, joinedStateSwitcherProvider, multipleStateSwitcherProvider));
      this.stateTrackerProvider = DoubleCheck.provider(switcher.DivStateTracker_Factory.create(viewProvider));
      this.bindingProviderProvider = DoubleCheck.provider(com.yandex.div.core.view2.ViewBindingProvider_Factory.create());
      // Error display combines the view component's shared collectors and visual-errors flag with
      // a binding provider owned by this view.
      this.errorVisualMonitorProvider = DoubleCheck.provider(com.yandex.div.core.view2.errors.ErrorVisualMonitor_Factory.create(viewComponent.errorCollectorsProvider, viewComponent.visualErrorsEnabledProvider, bindingProviderProvider));
    }

    @Override
    public ErrorVisualMonitor getErrorVisualMonitor() {
      return errorVisualMonitorProvider.get();
    }

    @Override
    public switcher.StateSwitcher getStateSwitcher() {
      return stateSwitcherProvider.get();
    }

    @Override
    public com.yandex.div.core.view2.errors.ErrorCollectors getErrorCollectors() {
      // Returns the view component's instance, so every view built from one DivViewComponent
      // reports into the same ErrorCollectors.
      return viewComponent.errorCollectorsProvider.get();
    }

    @Override
    public com.yandex.div.core.view2.DivViewHolder getDivViewHolder() {
      return viewHolderProvider.get();
    }

    @Override
    public DivViewStateStore getViewStateStore() {
      return viewStateStoreProvider.get();
    }

    @Override
    public com.yandex.div.core.view2.divs.widgets.DivWidget getDivWidget() {
      return widgetProvider.get();
    }

    @Override
    public com.yandex.div.core.view2.ViewBindingProvider getBindingProvider() {
      return bindingProviderProvider.get();
    }

    @Override
    public switcher.DivStateTracker getStateTracker() {
      return stateTrackerProvider.get();
    }

    /**
     * Both references are stored before initialize, which reads viewComponent's providers.
     */
    private ViewComponentImpl(DivComponentImpl component, DivViewComponentImpl viewComponent,
        Div2View viewParam) {
      this.component = component;
      this.viewComponent = viewComponent;

      initialize(viewParam);
    }
  }

  /**
   * Builds one per-view graph; the component and view component come from
   * createViewComponentBuilder.
   */
  private static final class ViewComponentBuilder implements ViewComponent.ViewComponentBuilder {
    private Div2View view;

    private final DivComponentImpl component;

    private final DivViewComponentImpl viewComponent;

    @Override
    public ViewComponentBuilder setDivView(Div2View view) {
      // A null view is rejected right here with a NullPointerException, not later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      // Throws IllegalStateException if setDivView was never called; each call makes a new graph,
      // so two build() calls with the same view produce two independent per-view scopes.
      Preconditions.checkBuilderRequirement(view, Div2View.class);
      return new ViewComponentImpl(component, viewComponent, view);
    }

    private ViewComponentBuilder(DivComponentImpl component,
        DivViewComponentImpl viewComponent) {
      this.component = component;
      this.viewComponent = viewComponent;
    }
  }

  /**
   * Collects the four per-configuration inputs; it is created only by the root's
   * divViewComponentBuilder, so it is always bound to a root.
   */
  private static final class DivViewComponentBuilder implements DivViewComponent.DivViewComponentBuilder {
    private ContextThemeWrapper themeWrapper;

    private com.yandex.div.core.DivViewModule divViewModule;

    private Integer styleResId;

    private DivConfiguration configuration;

    private final DivComponentImpl component;

    @Override
    public DivViewComponent build() {
      // All four inputs are required; the first one missing causes an IllegalStateException that
      // names its class.
      Preconditions.checkBuilderRequirement(themeWrapper, ContextThemeWrapper.class);
      Preconditions.checkBuilderRequirement(divViewModule, com.yandex.div.core.DivViewModule.class);
      Preconditions.checkBuilderRequirement(styleResId, Integer.class);
      Preconditions.checkBuilderRequirement(configuration, DivConfiguration.class);
      return new DivViewComponentImpl(component, divViewModule, themeWrapper, styleResId, configuration);
    }

    @Override
    public DivViewComponentBuilder setThemeWrapper(ContextThemeWrapper themeWrapper) {
      this.themeWrapper = Preconditions.checkNotNull(themeWrapper);
      return this;
    }

    @Override
    public DivViewComponentBuilder setDivViewModule(com.yandex.div.core.DivViewModule divViewModule) {
      this.divViewModule = Preconditions.checkNotNull(divViewModule);
      return this;
    }

    @Override
    public DivViewComponentBuilder setConfiguration(DivConfiguration configuration) {
      this.configuration = Preconditions.checkNotNull(configuration);
      return this;
    }

    @Override
    public DivViewComponentBuilder setStyleResId(int styleId) {
      // The int is boxed into the Integer field that build() checks.
      this.styleResId = Preconditions.checkNotNull(styleId);
      return this;
    }

    private DivViewComponentBuilder(DivComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Root builder returned by DivComponentImpl.builder(); both setters must be called before
   * build().
   */
  private static final class DivComponentBuilder implements DivComponent.DivComponentBuilder {
    private Context context;

    private DivModule module;

    @Override
    public DivComponent build() {
      // Fails with an IllegalStateException naming Context or DivModule when one was not set.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(module, DivModule.class);
      return new DivComponentImpl(module, context);
    }

    @Override
    public DivComponentBuilder setContext(Context context) {
      // A null context is rejected at once with a NullPointerException.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public DivComponentBuilder setModule(DivModule module) {
      // A null module is rejected at once the same way.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
