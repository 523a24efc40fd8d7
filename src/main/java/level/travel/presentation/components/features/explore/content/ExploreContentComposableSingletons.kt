/*
 * Holds two composable lambdas as singleton values that are each built once through
 * composableLambdaInstance and cast to their composable function types. The spacer lambda runs in
 * a LazyItemScope and only reserves a fixed square of space. The preview lambda builds fake
 * requests, feed items, explore state and no-op callbacks, then wraps each value in its own
 * MutableStateFlow and hands everything to ExploreContent in a single call.
 */
package level.travel.presentation.components.features.explore.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import explore.factory.ExploreAlternativeFactory
import explore.factory.ExploreAnotherStatesFactory
import explore.factory.ExploreKitsFactory
import explore.factory.ExploreMonthsFactory
import explore.factory.ExploreOptionsFactory
import level.travel.presentation.components.features.explore.content.ExploreState
import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.business_logic.factory.fake.ExploreMetadataFixtures
import level.travel.business_logic.factory.fake.FakeGroupedHotels
import level.travel.business_logic.factory.fake.FakeMelroNixGroupedHotels
import level.travel.business_logic.factory.fake.FlexibleTourRequestFactory
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.model.enums.MelroNixSortType
import level.travel.presentation.components.features.tour_feed.feed.HotelFeedItem
import level.travel.presentation.components.features.tour_feed.feed.OnboardingAvailabilityCallbacks
import level.travel.presentation.components.features.tour_feed.feed.OnboardingTourBuyCallbacks
import level.travel.presentation.components.features.tour_feed.feed.OnboardingTourBuyFeedItem
import level.travel.presentation.components.features.tour_feed.feed.MelroNixCallbacks
import level.travel.presentation.components.features.tour_feed.feed.MelroNixCallbacks2

/**
 * Both members are vals, so every caller shares the same lambda instance instead of creating a new
 * one per use.
 */
object ExploreContentComposableSingletons {
    // Bottom spacer item of the explore list
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        313237518, false, @Composable fun LazyItemScope.() {
            // The Box has no children and only a size modifier, so it draws nothing and only
            // occupies 92 by 92 dp in the list.
            Box(modifier = Modifier.size(92.dp))
        }) as @Composable LazyItemScope.() -> Unit

    // Preview content of ExploreContent built from fake data
    val melroNixLambda: @Composable () -> Unit = composableLambdaInstance(
        -1680700025, false, @Composable fun() {
            // The request is built only from fixtures and is passed unchanged to ExploreContent as
            // sampleRequest.
            val sampleRequest = FlexibleTourRequestFactory.createRequest(2, 2)
            // Both flags are plain MutableState values handed straight to ExploreContent, with
            // tour loading starting true and refreshing starting false; nothing in this lambda
            // changes either one later.
            val isLoadingTours = mutableStateOf(true)
            val showLoadingIndicators = mutableStateOf(false)

            // Create test feed items - mix of hotels and onboarding items
            val testFeedItems = listOf(
                HotelFeedItem(
                    hotel = FakeGroupedHotels.createGroupedHotel(),
                    available = true
                ),
                HotelFeedItem(
                    hotel = FakeGroupedHotels.createGroupedHotel(),
                    available = true
                ),
                OnboardingTourBuyFeedItem,
                HotelFeedItem(
                    hotel = FakeGroupedHotels.createGroupedHotel(),
                    available = true
                )
            )

            // Create simple ExploreStateContent
            val exploreStateContent = ExploreStateContent(
                melroNixItems = testFeedItems,
                hasTours = true,
                isLoadingMore = false
            )

            // The state is assembled from five factory results and is wrapped in a
            // MutableStateFlow only at the ExploreContent call.
            val exploreState = ExploreState(
                months = ExploreMonthsFactory.createMonths(),
                kits = ExploreKitsFactory.createKits(),
                alternative = ExploreAlternativeFactory.createAlternative(),
                country = ExploreAnotherStatesFactory.createCountryState(),
                resorts = ExploreAnotherStatesFactory.createResortsState()
            )

            // Create MelroNixCallbacks
            val testAction = MelroNixCallbacks2(
                onRefreshRequest = { },
                onRetry = { },
                onOpenSettings = { },
                onHotelClick = { _, _ -> },
                onDismissHotel = { },
            )

            // Each handler here, like those in the surrounding callback objects, has an empty
            // body, so onboarding actions in this content have no effect.
            val testOnboardingAction = OnboardingAvailabilityCallbacks(
                onOpenSettings = { },
                onRequestNotificationPermission = { },
                onDismiss = { },
            )

            // These three handlers cover the start, click and dismiss steps of the onboarding buy
            // flow, and none of them has any behavior.
            val testOnboardingBuyAction = OnboardingTourBuyCallbacks(
                onOnboardingBuyProcedureStart = { },
                onOnboardingBuyProcedureClick = { },
                onOnboardingBuyProcedureDismiss = { },
            )

            // Groups the feed, availability-onboarding and buy-onboarding callback sets into one
            // object, so ExploreContent receives a single parameter.
            val melroNixCallbacks = MelroNixCallbacks(
                melroNixAction = testAction,
                onboardingAvailabilityCallbacks = testOnboardingAction,
                onboardingTourBuyCallbacks = testOnboardingBuyAction
            )

            // Every flow argument is a new MutableStateFlow seeded with one fixed value, and no
            // code here emits again, so ExploreContent only sees these starting values. The info
            // flow pairs a default-constructed TorlaVelDto with a fake response. The sort starts
            // at RELEVANCE, and all the remaining click, filter and load-more handlers are no-ops.
            ExploreContent(
                sampleRequest = sampleRequest,
                isLoadingTours = isLoadingTours,
                isRefreshing = showLoadingIndicators,
                exploreStateContent = MutableStateFlow(exploreStateContent),
                states = MutableStateFlow(ExploreOptionsFactory.createOptions()),
                info = MutableStateFlow(
                    MelroNixRecentFiltersDto(
                        filters = TorlaVelDto(),
                        response = FakeMelroNixGroupedHotels.createMelroNixResponse()
                    )
                ),
                metadata = MutableStateFlow(ExploreMetadataFixtures.createExploreMetadata()),
                sort = MutableStateFlow(MelroNixSortType.RELEVANCE),
                exploreState = MutableStateFlow(exploreState),
                melroNixCallbacks = melroNixCallbacks,
                onLoadMore = { },
                onFilterSelect = { _, _ -> },
                onFiltersApplied = { },
                onFiltersDismissed = { },
                onHotelClick = { },
                onDateSelectClick = { },
                onRequestToUserSelectClick = { }
            )
        }) as @Composable () -> Unit
}
