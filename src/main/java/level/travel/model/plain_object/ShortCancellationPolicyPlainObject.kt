package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.CancellationPolicyType

/**
 * Model represent short cancellation policy info.
 */
class ShortCancellationPolicyPlainObject(
        @SerializedName("kind") val kind: CancellationPolicyType?,
        @SerializedName("description") val description: String
)
