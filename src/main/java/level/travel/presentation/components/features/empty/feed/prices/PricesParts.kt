package level.travel.presentation.components.features.empty.feed.prices

import level.travel.business_logic.factory.fake.FakeTourPriceFactory

/** The first day of the fake price data (previews). */
internal fun FakeTourPriceFactory.createDate() = initialDate()
