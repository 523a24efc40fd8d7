/*
 * Holds the status of actualizing alternative tours, with total and processed tour counts, read
 * through the SerializedName keys.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.AlternativeToursStatus

class ActualizeAlternativesStatusPlainObject(
	@SerializedName("status")
	val status: AlternativeToursStatus,
	@SerializedName("tours_total_count")
	val toursTotalCount: Int,
	@SerializedName("tours_processed_count")
	val toursProcessedCount: Int
)
