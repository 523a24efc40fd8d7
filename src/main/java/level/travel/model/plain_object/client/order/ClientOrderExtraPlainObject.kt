/*
 * Gson-mapped, Serializable order extra: id and name are declared non-null, while price and code
 * name may be absent.
 */
package level.travel.model.plain_object.client.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ClientOrderExtraPlainObject(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("price")
    val price: Int?,

    @SerializedName("code_name")
    val codeName: String?
) : Serializable
