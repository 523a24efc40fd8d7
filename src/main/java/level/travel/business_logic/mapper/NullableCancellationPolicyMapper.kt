/*
 * Null-tolerant wrapper over CancellationPolicyMapper: null input gives null, and any other input
 * gets the full mapping, including stage sorting and moving the first start back to today.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.CancellationPolicyDto
import level.travel.model.plain_object.CancellationPolicyPlainObject

class NullableCancellationPolicyMapper private constructor() {

    fun map(from: CancellationPolicyPlainObject?): CancellationPolicyDto? {
        return from?.let { CancellationPolicyMapper.instance.map(it) }
    }

    companion object {
        val instance = NullableCancellationPolicyMapper()
    }
}
