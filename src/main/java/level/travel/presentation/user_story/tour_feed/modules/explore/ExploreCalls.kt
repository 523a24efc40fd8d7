package level.travel.presentation.user_story.tour_feed.modules.explore

import android.net.Uri
import io.reactivex.Maybe
import kotlinx.coroutines.rx2.awaitSingleOrNull
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.MindBoxEventFactory
import level.travel.business_logic.use_case.common.DeepLinkBuilder
import level.travel.business_logic.use_case.explore.ExploreGroupHotels
import level.travel.business_logic.use_case.explore.ExploreShow
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.ExploreGroupedHotelsDto
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.explore.ExploreShowDto
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.dto.analytics.SearchMetadataDto
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload

// How the explore screen calls its use cases and builds its analytics events.

/** Grouped hotels are loaded by pages of this size. */
internal const val EXPLORE_PAGE_SIZE = 25

internal suspend operator fun ExploreShow.invoke(request: ExploreTourRequest) = show(request)

/** The [page]-th page (from 0) of grouped hotels. */
internal suspend operator fun ExploreGroupHotels.invoke(
    request: ExploreTourRequest,
    presenterParams: ExplorePresenterParamsDto,
    page: Int,
) = groupHotels(request, presenterParams, page * EXPLORE_PAGE_SIZE, EXPLORE_PAGE_SIZE)

internal suspend fun ExploreGroupHotels.groupHotels(
    exploreRequest: ExploreTourRequest,
    presenterParams: ExplorePresenterParamsDto,
    from: Int,
    limit: Int,
) = groupHotels(exploreRequest, presenterParams, from, limit)

/** A share link of the explore page. */
internal suspend operator fun DeepLinkBuilder.invoke(
    path: String,
    title: String,
    description: String,
    feature: String,
): Uri = buildDeepLink(link = path, socialTitle = title, socialDescription = description, trafficContent = "$feature-share")

internal fun ExploreShowDto.toPayload(): TorlaVelPayload = toFilterPayload()

internal fun ExploreShowDto.toExploreSummary() = toComponents()

/** Changing the search type drops the operator and instant-confirm choices. */
internal fun TorlaVelDto.resetForSearchType() = ChangeSearchTypeFilter(this)

internal fun AnalyticsEventFactory.trackExploreSearch(path: String) = trackExploreLoadingStart(path)

internal fun AnalyticsEventFactory.trackExploreSearch(
    params: String,
    tourRequest: TourRequestPlainObject,
    hotels: List<GroupedHotelDto>,
    filters: GroupedHotelFiltersResponsePlainObject?,
    search: SearchMetadataDto?,
) = trackExploreSearch(params, tourRequest, hotels, filters, search)

internal fun AnalyticsEventFactory.trackExploreGroupedLoaded(
    state: ExploreContract.State.Content,
    response: ExploreGroupedHotelsDto,
) = trackExploreLoadingMoreSuccess(state.presenterParams.source)

internal fun AnalyticsEventFactory.trackExploreFirstHotelsLoaded(
    state: ExploreContract.State.Content,
    response: ExploreGroupedHotelsDto,
) = trackExploreSearch(state.presenterParams.source, state.tourRequest, response.hotels, response.filters, null)

internal fun AnalyticsEventFactory.trackExploreFirstHotelDetails(hotel: GroupedHotelDto) =
    MindBoxEventFactory.addFirstTourFromSearch(hotel.hotel.id, hotel.minPrice)

internal fun AnalyticsEventFactory.trackExploreShowLoaded(response: ExploreShowDto) =
    trackExploreLoadingSuccess(response.presenterParams.source)

internal fun AnalyticsEventFactory.trackExploreShowDetails(response: ExploreShowDto) =
    trackExploreSearch(response.presenterParams.source, response.tourRequest, response.hotels, response.filters, null)

internal fun AnalyticsEventFactory.trackExploreShowFirstHotel(hotel: GroupedHotelDto) =
    MindBoxEventFactory.addFirstTourFromSearch(hotel.hotel.id, hotel.minPrice)

internal fun MindBoxEventFactory.visitMelroNix(hotelId: Int, minPrice: Int) = addFirstTourFromSearch(hotelId, minPrice)

internal fun MindBoxEventFactory.addFirstTourFromSearch(hotelId: Int, minPrice: Int) =
    addFirstTourFromSearch(id = hotelId, price = minPrice)

internal fun AnalyticsEventFactory.trackCompactSearchFromTourRequest(
    source: String,
    target: String,
    oldValue: TourRequestPlainObject,
    newValue: TourRequestPlainObject,
    hotels: List<GroupedHotelDto>,
    filter: GroupedHotelFiltersResponsePlainObject?,
) = trackCompactSearchFromTourRequest(
    title = source, path = target, oldTourRequest = oldValue, newTourRequest = newValue,
    groupedHotels = hotels, hotelCountries = filter,
)

/** The compact search was closed without a new search. */
internal fun AnalyticsEventFactory.trackCompactSearchCollapse(
    source: String,
    target: String,
    oldValue: TourRequestPlainObject,
    hotels: List<GroupedHotelDto>,
    filter: GroupedHotelFiltersResponsePlainObject?,
) = trackCompactSearchCancelFromTourRequest(
    title = source, path = target, tourRequest = oldValue, groupedHotels = hotels, hotelCountries = filter,
)

/** The compact search was opened. */
internal fun AnalyticsEventFactory.trackCompactSearchExpand(
    source: String,
    target: String,
    oldValue: TourRequestPlainObject,
    hotels: List<GroupedHotelDto>,
    filter: GroupedHotelFiltersResponsePlainObject?,
) = trackCompactSearchViewFromTourRequest(
    title = source, path = target, tourRequest = oldValue, groupedHotels = hotels, hotelCountries = filter,
)

/** The value of a Maybe, or null when it completes empty. */
internal suspend fun <T : Any> Maybe<T>.await(): T? = awaitSingleOrNull()
