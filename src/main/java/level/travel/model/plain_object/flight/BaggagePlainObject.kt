/*
 * Groups hand, hold and ski allowances with a comment; each nested type is Serializable too, which
 * Java serialization of this class requires.
 */
package level.travel.model.plain_object.flight

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BaggagePlainObject(
    @SerializedName("hand")
    val hand: BaggageItemPlainObject?,

    @SerializedName("hold")
    val hold: BaggageItemPlainObject?,

    @SerializedName("comment")
    val comment: String?,

    @SerializedName("ski_equipment")
    val skiEquipment: SkiEquipmentPlainObject?,
) : Serializable
