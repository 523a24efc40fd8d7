/*
 * Maps each cancellation-stage plain object to a stage DTO field by field. A null list becomes an
 * empty list rather than null, so callers can sort it directly.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.CancellationPolicyStageDto
import level.travel.model.plain_object.CancellationPolicyStagePlainObject

class CancellationPolicyStageMapper private constructor() {

    fun map(from: List<CancellationPolicyStagePlainObject>?): List<CancellationPolicyStageDto> {
        return from?.map {
            CancellationPolicyStageDto(it.startDate, it.endDate, it.refundAmount, it.returnType)
        }.orEmpty()
    }

    companion object {
        val instance = CancellationPolicyStageMapper()
    }
}
