/*
 * Callback for a rest type row. It copies the row's selected state into the screen model's filter
 * DTO for the matching regions, then notifies the model.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import kotlin.jvm.internal.Lambda
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject

internal class RegionSelectionLambda(
    private val filter: GroupedHotelFiltersResponsePlainObject,
    private val model: TorlaVelScreenViewModel
) : Lambda<Unit>(1), Function1<RestTypeItem,Unit> {
    override fun invoke(restTypeItem:RestTypeItem) {
        // Applies the rest type's selection to every enabled region of that rest type
        filter.regions?.let { regions ->
            val list = regions.filterTo(mutableListOf()) { region -> !region.disabled && region.restType == restTypeItem.restType }
            // A null regions list skips the loop, and disabled regions are left alone. For
            // example, three regions of the type with one disabled produce two pushRegion calls.
            list.forEach {
                model.filterDto.pushRegion(it.id,restTypeItem.isSelected)
            }
        }
        // This call runs even when regions is null or nothing matched, so the model is notified
        // after every invocation.
        model.notifyFilterUpdated()
    }
}
