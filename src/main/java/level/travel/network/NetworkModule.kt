/*
 * Builds the networking objects in dependency order. provideRequestParams turns a JsonConverter
 * into the NetworkConfig, the four source factories build ServerSource variants from that config,
 * and each API provider turns a given ServerSource into a service through createService or
 * produce. The module keeps no state, so every call builds a new object, and a ServerSource passed
 * in decides the host, call adapter and interceptors of the service it yields. The API each
 * provider returns is given by its return type.
 */
package level.travel.network

import api.ClientApi
import api.CouponsApi
import api.ExploreApi
import api.HotelExperiencesApi
import api.QualavelApi
import api.LegalDocumentsApi
import api.LegalDocumentsApiImpl
import api.OrderApi
import api.PackageApi
import api.DalravelApi
import api.PaymentApi
import api.ReferencesApi
import api.SearchApi
import api.SimilarToursApi
import api.TestimonialsApi
import api.TouristsApi
import api.WishListApi
import level.travel.JsonConverter
import level.travel.business_logic.service.hit_storage.HitNetworkService
import level.travel.network.services.sources.ConversionServerSource
import level.travel.network.services.sources.QualavelServerSource
import level.travel.network.services.sources.LevelTravelServerSource
import level.travel.network.services.sources.ServerSource
import app.network.NetworkConfig
import app.network.NetworkConfigImpl

class NetworkModule {

    /**
     * Passing true makes the source use the ResultAdapters call adapter instead of the RxJava2
     * one.
     */
    fun provideLevelTravelSource(params: NetworkConfig): ServerSource = LevelTravelServerSource(params, true)

    /**
     * Uses the default strict = false, so services from this source get the RxJava2 call adapter.
     */
    fun provideDebugLevelTravelSource(params: NetworkConfig): ServerSource = LevelTravelServerSource(params)

    fun provideConversionSource(params: NetworkConfig): ServerSource = ConversionServerSource(params)

    fun provideQualavelSource(params: NetworkConfig): ServerSource = QualavelServerSource(params)

    fun provideRatesApi(
        serverSource: ServerSource,
    ): ClientApi = serverSource.createService(ClientApi::class)

    fun provideCouponsApi(
        serverSource: ServerSource,
    ): CouponsApi = serverSource.createService(CouponsApi::class)

    fun provideOffersApi(
        serverSource: ServerSource,
    ): ExploreApi = serverSource.createService(ExploreApi::class)

    /**
     * Calls produce with a Java Class directly, which is the same path createService takes after
     * unwrapping the KClass.
     */
    fun provideHitStorage(
        serverSource: ServerSource,
    ): HitNetworkService = serverSource.produce(HitNetworkService::class.java)

    fun provideSearchApi(
        serverSource: ServerSource,
    ): HotelExperiencesApi = serverSource.createService(HotelExperiencesApi::class)

    fun provideQualavelApi(
        serverSource: ServerSource,
    ): QualavelApi = serverSource.createService(QualavelApi::class)

    fun provideCitiesApi(
        serverSource: ServerSource,
    ): OrderApi = serverSource.createService(OrderApi::class)

    fun provideHotelsApi(
        serverSource: ServerSource,
    ): PackageApi = serverSource.createService(PackageApi::class)

    fun provideReviewsApi(
        serverSource: ServerSource,
    ): DalravelApi = serverSource.createService(DalravelApi::class)

    fun provideFlightsApi(
        serverSource: ServerSource,
    ): PaymentApi = serverSource.createService(PaymentApi::class)

    fun provideCountriesApi(
        serverSource: ServerSource,
    ): ReferencesApi = serverSource.createService(ReferencesApi::class)

    fun provideAirportsApi(
        serverSource: ServerSource,
    ): TestimonialsApi = serverSource.createService(TestimonialsApi::class)

    fun provideBookingsApi(
        serverSource: ServerSource,
    ): SearchApi = serverSource.createService(SearchApi::class)

    fun provideUsersApi(
        serverSource: ServerSource,
    ): SimilarToursApi = serverSource.createService(SimilarToursApi::class)

    fun provideAccountApi(
        serverSource: ServerSource,
    ): TouristsApi = serverSource.createService(TouristsApi::class)

    /**
     * The serverSource argument is not used; the result is a locally built LegalDocumentsApiImpl
     * and not a service created by the source.
     */
    fun provideDefaultApi(
        serverSource: ServerSource,
    ): LegalDocumentsApi = LegalDocumentsApiImpl()

    fun provideNotificationsApi(
        serverSource: ServerSource,
    ): WishListApi = serverSource.createService(WishListApi::class)

    /**
     * Every source reads gson and loggingLevel from this config, so it must be built before any
     * source.
     */
    fun provideRequestParams(
        gsonProvider: JsonConverter,
    ): NetworkConfig = NetworkConfigImpl(
        gsonProvider = gsonProvider,
    )
}
