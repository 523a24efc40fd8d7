/*
 * Predicates over cancellation policies: whether a full refund applies at this moment, and whether
 * a short policy, as a DTO or a plain object, is of the flexible kind. Each returns false on a
 * null receiver.
 */
package level.travel.business_logic.extensions

import java.util.Date

import dateformat.DateFormats
import level.travel.model.dto.CancellationPolicyDto
import level.travel.model.dto.ShortCancellationPolicyDto
import level.travel.model.enums.CancellationPolicyType
import level.travel.model.plain_object.ShortCancellationPolicyPlainObject
import level.travel.presentation.components.features.cancelation.policy.CancellationPolicyViewModel

fun CancellationPolicyDto?.hasFullRefundNow(): Boolean {
    return this?.stages?.any {
        it.returnType == CancellationPolicyViewModel.Type.Full.value &&
                DateFormats.isoDateFormat().format(Date()).let { now -> now >= it.startDate && now <= it.endDate }
    } ?: false
}

fun ShortCancellationPolicyDto?.isFlexible() = this?.kind == CancellationPolicyType.Flexible

fun ShortCancellationPolicyPlainObject?.isFlexible() = this?.kind == CancellationPolicyType.Flexible
