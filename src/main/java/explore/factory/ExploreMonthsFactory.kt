/*
 * Builds a months state from five fake explore-link months.
 */
package explore.factory

import level.travel.business_logic.factory.fake.FakeExploreLinkMonths
import level.travel.presentation.components.features.explore.components.months.ExploreMonthsState

object ExploreMonthsFactory {
    fun createMonths(): ExploreMonthsState =
        ExploreMonthsState(
            months = listOf(
                FakeExploreLinkMonths.createFebruary(),
                FakeExploreLinkMonths.createMay(),
                FakeExploreLinkMonths.createMarch(),
                FakeExploreLinkMonths.createJune(),
                FakeExploreLinkMonths.createApril()
            )
        )
}
