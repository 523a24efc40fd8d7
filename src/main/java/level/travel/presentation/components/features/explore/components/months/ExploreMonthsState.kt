/*
 * A plain holder for a list of ExploreLinkMonthsDto; the reference is a val and cannot be
 * reassigned.
 */
package level.travel.presentation.components.features.explore.components.months

import level.travel.model.dto.explore.ExploreLinkMonthsDto

class ExploreMonthsState(val months: List<ExploreLinkMonthsDto>)
