/*
 * Suspend function type turning a tour request into an updated tour request Result.
 */
package level.travel.business_logic.use_case.search.search

import level.travel.model.plain_object.TourRequestPlainObject

interface SearchLandOperation : suspend (TourRequestPlainObject) -> Result<TourRequestPlainObject>
