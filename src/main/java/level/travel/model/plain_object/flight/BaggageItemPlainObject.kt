/*
 * Describes one baggage allowance read by Gson, which maps JSON count to pieces and size to
 * dimensions.
 */
package level.travel.model.plain_object.flight

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BaggageItemPlainObject(
    @SerializedName("count")
    val pieces: Int?,

    @SerializedName("weight")
    val weight: Int?,

    @SerializedName("size")
    val dimensions: List<Int>?,
) : Serializable
