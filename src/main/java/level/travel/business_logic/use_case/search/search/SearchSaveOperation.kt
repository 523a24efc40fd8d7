/*
 * Suspend function type that stores a tour request and returns a Unit Result.
 */
package level.travel.business_logic.use_case.search.search

import level.travel.model.plain_object.TourRequestPlainObject

interface SearchSaveOperation : suspend (TourRequestPlainObject) -> Result<Unit>
