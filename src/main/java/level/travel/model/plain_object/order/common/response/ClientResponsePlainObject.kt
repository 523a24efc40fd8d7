/*
 * Client details returned inside an order response. They include a bonus score, and id is the only
 * nullable field.
 */
package level.travel.model.plain_object.order.common.response

import com.google.gson.annotations.SerializedName

class ClientResponsePlainObject(
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String,
        @SerializedName("surname")
        val surname: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("bonus_score")
        val bonusScore: Int
)
