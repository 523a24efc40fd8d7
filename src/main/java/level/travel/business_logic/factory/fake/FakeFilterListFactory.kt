/*
 * Lists six filter label string ids and turns them into FilterToggle items.
 */
package level.travel.business_logic.factory.fake

import android.content.res.Resources
import level.travel.R
import level.travel.presentation.components.features.core.filter.FilterToggle

object FakeFilterListFactory {

    fun simpleFilterLabelIds(): List<Int> = listOf(
        R.string.tour_filter_instant_confirmation_text,
        R.string.tour_filter_free_cancellation_text,
        R.string.tour_filter_allow_single_men_compact_text,
        R.string.tour_filter_line1_full_text,
        R.string.tour_filter_present_wifi_text,
        R.string.tour_filter_water_activities_pool_text,
    )

    fun createFilterToggles(resources: Resources): List<FilterToggle> {
        // Toggles keep the order of simpleFilterLabelIds. Names are resolved at call time through
        // resources.getString, and checkedChange does nothing, so checking a toggle changes no
        // state here.
        return simpleFilterLabelIds().map { resId ->
            FilterToggle(
                name = resources.getString(resId),
                checkedChange = {}
            )
        }
    }

}
