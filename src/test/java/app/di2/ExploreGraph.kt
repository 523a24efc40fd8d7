/*
 * Builds, for tests, the explore facade, the references API, a hotel facade and the tour-search
 * facade from the component of a SearchGraph. Each call makes new objects from the component's
 * providers, and only the component reference is kept.
 */
package app.di2

import api.ExploreApi
import api.ReferencesApi
import api.SearchApi
import level.travel.business_logic.facade.explore.ExploreFacade
import level.travel.business_logic.facade.hotel.HotelFacade
import level.travel.business_logic.facade.hotel.HotelFacadeFactory
import level.travel.business_logic.facade.tour_feed.MelroNixFacade
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeFactory
import level.travel.business_logic.service.hotel.EmptyHotelService
import level.travel.business_logic.service.hotel.HotelNetworkServiceFactory
import level.travel.business_logic.service.search_tour.MelroNixNetworkServiceFactory
import level.travel.business_logic.service.search_tour.SearchTourFactory
import level.travel.network.NetworkModule
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.partOf
import network.ExploreNetworkService

/** The explore and map screens' data paths over the app's graph (explore, the map's references and searches). */
class ExploreGraph(val graph: SearchGraph) {
    private val c = graph.component
    /**
     * These getters call the provider on every read instead of holding one value. Whether a read
     * returns the same instance depends on the component's scoping.
     */
    val networkListener get() = c.networkListenerProvider.get()
    val resources get() = c.resourceProvider.get()
    val eventLogger get() = c.eventLoggerProvider.get()

    fun explore() = ExploreFacade(c.sessionControllerProvider.get(), ExploreNetworkService(c.serverSourceProvider.get().createService(ExploreApi::class)))

    fun references(): ReferencesApi = c.serverSourceProvider.get().createService(ReferencesApi::class)

    fun hotels(): HotelFacade {
        val source = c.serverSourceProvider.get()
        // SearchApi reaches the hotel network service twice: once created directly from this
        // source, and once through a new NetworkModule's provideSearchApi. references() fetches
        // the server source again.
        return HotelFacadeFactory.newInstance(
            HotelNetworkServiceFactory.newInstance(references(), source.createService(SearchApi::class), NetworkModule().provideSearchApi(source)),
            EmptyHotelService(), partOf("addSelectedId" to Unit, "observeSelectedIds" to io.reactivex.Observable.just(emptySet<Int>())), partOf("getToken" to Unit))
    }

    /**
     * This path takes the component's own SearchApi provider, unlike hotels(), which creates its
     * APIs from the server source.
     */
    fun searches(): MelroNixFacade = MelroNixFacadeFactory.newInstance(c.hitStorageServiceProvider.get(), SearchTourFactory.newInstance(),
        MelroNixNetworkServiceFactory.newInstance(c.searchApiProvider.get()), c.sessionControllerProvider.get())
}
