package level.travel.presentation.components.features.tour_feed.items.tour

import androidx.compose.runtime.Composable
import level.travel.business_logic.factory.fake.FakeGroupedHotels
import level.travel.business_logic.factory.fake.FakeHotelLabels
import level.travel.business_logic.factory.fake.FlexibleTourRequestFactory
import level.travel.presentation.components.features.tour_feed.feed.HotelFeedItem

/**
 * Карточка тура на фейковых данных
 */
internal val tourCellItemSample: @Composable () -> Unit = {
    val feedItem = HotelFeedItem(FakeGroupedHotels.createGroupedHotel(labels = listOf(FakeHotelLabels.createRecommendedLabel(), FakeHotelLabels.createSpecialOfferLabel())), available = true)
    TourCellItem(tourRequest = FlexibleTourRequestFactory.createRequest(), state = feedItem, onClick = {  }, onClickTooltip = {  }, onClickAdjacentTourItem = { _, _ -> }, onChangeWish = { _, _ -> }, onLoadImages = {  }, onChangeImagePage = {  })
}
