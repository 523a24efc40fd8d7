package level.travel.model.plain_object

import f8.c_2
import level.travel.model.enums.CancellationPolicyType

/**
 * Model represent short cancellation policy info.
 */
class ShortCancellationPolicyPlainObject(
        @c_2("kind") val kind: CancellationPolicyType?,
        @c_2("description") val description: String
)
