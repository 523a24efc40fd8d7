package level.travel.model.enums

import com.google.gson.annotations.SerializedName

/**
 * Constants are mixed case while their SerializedName strings are lowercase.
 */
enum class CancellationPolicyType {
    @SerializedName("flexible")
    Flexible,
    @SerializedName("moderate")
    Moderate,
    @SerializedName("strict")
    Strict
}
