/*
 * Cancellation policy read by Gson, where the JSON key "cancelated_at" fills cancelledAt. Only
 * kind and cancelledAt are nullable, and the dates stay as raw strings. The stages list holds
 * Serializable stage objects, so the whole policy can be serialized.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.io.Serializable

import level.travel.model.enums.CancellationPolicyType

class CancellationPolicyPlainObject(
    @SerializedName("id")
    val id: Int,
    @SerializedName("kind")
    val kind: CancellationPolicyType?,
    @SerializedName("cancelated_at")
    val cancelledAt: String?,
    @SerializedName("flight_date")
    val flightDate: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("stages")
    val stages: List<CancellationPolicyStagePlainObject>
) : Serializable
