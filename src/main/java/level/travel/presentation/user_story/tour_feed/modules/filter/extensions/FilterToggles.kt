package level.travel.presentation.user_story.tour_feed.modules.filter.extensions

import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.BeachSurfaceType
import level.travel.model.plain_object.BeachType
import level.travel.model.plain_object.RestCategory

// Switching one option of the filter on or off, as the filter toggles call it.

internal fun TorlaVelDto.pushCountries(value: Int, isChecked: Boolean) = pushCountries(value, push = isChecked)
internal fun TorlaVelDto.pushRegion(value: Int, isChecked: Boolean) = pushRegion(value, push = isChecked)
internal fun TorlaVelDto.pushStars(value: Int, isChecked: Boolean) = pushStars(value, push = isChecked)
internal fun TorlaVelDto.pushExtra(value: Int, isChecked: Boolean) = pushExtra(value, push = isChecked)
internal fun TorlaVelDto.pushPaymentBenefit(value: Int, isChecked: Boolean) = pushPaymentBenefit(value, push = isChecked)
internal fun TorlaVelDto.pushTravelBenefit(value: Int, isChecked: Boolean) = pushTravelBenefit(value, push = isChecked)
internal fun TorlaVelDto.pushBeachType(value: BeachType, isChecked: Boolean) = pushBeachType(value, push = isChecked)
internal fun TorlaVelDto.pushBeachSurface(value: BeachSurfaceType, isChecked: Boolean) = pushBeachSurface(value, push = isChecked)
internal fun TorlaVelDto.pushCategory(value: RestCategory, isChecked: Boolean) = pushCategory(value, push = isChecked)

/**
 * The options of [enabledFilters] among these filters as toggles; with [disableConstraints] the
 * options that are not available any more are listed too.
 */
fun level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject.toFilterItemsResolved(
    resources: level.travel.presentation.ResourceProvider,
    enabledFilters: TorlaVelDto,
    disableConstraints: Boolean,
) = toFilterItems(resources = resources, tourFilter = enabledFilters, showDisabled = disableConstraints)
