package level.travel.model.plain_object.client.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The tour operator of an ordered package.
 */
class ClientOrderPackageOperator(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
) : Serializable
