/*
 * Suspend function type with no input that yields a live-info promo Result.
 */
package level.travel.business_logic.use_case.search.main

import level.travel.model.dto.search.LiveInfoPromoDto

interface LiveInfoPromoOperation : suspend () -> Result<LiveInfoPromoDto>
