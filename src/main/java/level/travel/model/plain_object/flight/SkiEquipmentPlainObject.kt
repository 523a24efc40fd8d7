/*
 * Holds the ski equipment allowance: active is non-null, while size, count and weight are nullable
 * and may be absent.
 */
package level.travel.model.plain_object.flight

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SkiEquipmentPlainObject(
    @SerializedName("active")
    val active: Boolean,

    @SerializedName("size")
    val size: List<Int>?,

    @SerializedName("count")
    val count: Int?,

    @SerializedName("weight")
    val weight: Int?,
) : Serializable
