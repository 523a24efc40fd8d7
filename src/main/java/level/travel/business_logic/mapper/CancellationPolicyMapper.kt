/*
 * Turns a cancellation policy into its DTO: stages are mapped by CancellationPolicyStageMapper and
 * sorted by start date, and the earliest stage is moved back to today if it would start later.
 */
package level.travel.business_logic.mapper

import dateformat.DateFormats
import java.util.Date
import level.travel.model.dto.CancellationPolicyDto
import level.travel.model.dto.CancellationPolicyStageDto
import level.travel.model.plain_object.CancellationPolicyPlainObject

class CancellationPolicyMapper private constructor() {

    /**
     * Start dates are compared as strings, which matches date order only while every date uses the
     * same ISO format as today's date below.
     */
    private class StartDateComparator : Comparator<CancellationPolicyStageDto> {
        override fun compare(o1: CancellationPolicyStageDto, o2: CancellationPolicyStageDto): Int {
            return compareValues(o1.startDate, o2.startDate)
        }
    }

    fun map(from: CancellationPolicyPlainObject): CancellationPolicyDto {
        val stages = CancellationPolicyStageMapper.instance.map(from.stages)
            .sortedWith(StartDateComparator())
            .toMutableList()

        // The earliest stage must not start later than today
        val currentDate = DateFormats.isoDateFormat().format(Date())
        stages.firstOrNull()?.let { firstStage ->
            if (firstStage.startDate > currentDate) {
                stages[0] = firstStage.copy(startDate = currentDate)
            }
        }

        return CancellationPolicyDto(
            from.id,
            from.kind,
            from.cancelledAt,
            from.flightDate,
            from.description,
            stages
        )
    }

    companion object {
        val instance = CancellationPolicyMapper()
    }
}
