/*
 * Bonus figures attached to an order response. The class implements Serializable, so the object
 * can be passed through Java serialization.
 */
package level.travel.model.plain_object.order.common.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * bonusCount and bonusMultiplier are declared as non-null Int. The relative, total and absolute
 * bonus fields and the cashback identifier are nullable.
 */
class OrderBonusesPlainObject(
        @SerializedName("bonus_count")
        val bonusCount: Int,
        @SerializedName("bonus_multiplier")
        val bonusMultiplier: Int,
        @SerializedName("fuelfree_bonuses_relative")
        val fuelFreeRelativeBonuses: Int?,
        @SerializedName("bonus_total")
        val bonusTotal: Int?,
        @SerializedName("bonuses_absolut")
        val bonusAbsolut: Int?,
        @SerializedName("cashback_identifier")
        val cashbackIdentifier: String?
) : Serializable
