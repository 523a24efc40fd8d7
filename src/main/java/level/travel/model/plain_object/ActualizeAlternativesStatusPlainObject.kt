package level.travel.model.plain_object

import f8.c_2
import level.travel.model.enums.AlternativeToursStatus

/**
 * No check ties toursProcessedCount to toursTotalCount; each may hold any Int.
 */
class ActualizeAlternativesStatusPlainObject(
	@c_2("status")
	val status: AlternativeToursStatus,
	@c_2("tours_total_count")
	val toursTotalCount: Int,
	@c_2("tours_processed_count")
	val toursProcessedCount: Int
)
