/*
 * Binds each presentation-layer interface to one concrete implementation, handing the given
 * Context to those that need it. Every method builds a new object on each call, so whether an
 * instance is shared depends on how the caller keeps the result. The connectivity checker is the
 * one provider that takes another provided object: it gets the INetworkListener it is passed.
 * Callers should pass the instance from provideNetworkListener so that both work with the same
 * listener.
 */
package app.di2

import android.content.Context
import app.analytics.DefaultPushProviders
import app.analytics.PushProviders
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import level.travel.GsonJsonConverter
import level.travel.INetworkListener
import level.travel.JsonConverter
import level.travel.NetworkStateListener
import level.travel.business_logic.service.ConnectivityChecker
import level.travel.business_logic.service.NetworkConnectivityChecker
import level.travel.presentation.AndroidDeviceMetadata
import level.travel.presentation.AppResourceProvider
import level.travel.presentation.DeviceMetadata
import level.travel.presentation.DownloadStatusTracker
import level.travel.presentation.IntEventFlow
import level.travel.presentation.IntStateHolder
import level.travel.presentation.LinkActionBus
import level.travel.presentation.LinkProvider
import level.travel.presentation.LocalDownloadStatusTracker
import level.travel.presentation.ResourceProvider
import level.travel.presentation.SessionController
import level.travel.presentation.SessionState
import level.travel.presentation.TriggerProvider
import level.travel.presentation.TriggerSource

class PresentationModule {

    fun provideDeviceMetadata(context: Context): DeviceMetadata =
        AndroidDeviceMetadata(context)

    fun provideDownloadStatusTracker(
        context: Context
    ): DownloadStatusTracker = LocalDownloadStatusTracker(context)

    fun provideJsonConverter(): JsonConverter = GsonJsonConverter()

    fun provideLinkProvider(): LinkActionBus = LinkProvider()

    fun providePushProviders(): PushProviders = DefaultPushProviders()

    /**
     * The Yandex Mobile Ads native ad loader is built directly from the given Context.
     */
    fun provideNativeAdLoader(context: Context): NativeAdLoader = NativeAdLoader(context)

    fun provideNetworkListener(): INetworkListener = NetworkStateListener()

    /**
     * The checker is built from whatever listener is passed in; handing it a different listener
     * instance than other users hold splits network state between them.
     */
    fun provideConnectivityChecker(
        context: Context,
        listener: INetworkListener,
    ): ConnectivityChecker = NetworkConnectivityChecker(context, listener)

    fun provideIntStateHolder(): IntStateHolder =
        IntEventFlow()

    fun provideResourceProvider(context: Context): ResourceProvider =
        AppResourceProvider(context)

    fun provideSessionController(): SessionController =
        SessionState()

    fun provideTriggerProvider(): TriggerSource =
        TriggerProvider()
}
