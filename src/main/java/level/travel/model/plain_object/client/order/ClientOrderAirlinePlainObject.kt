/*
 * Gson-mapped, Serializable airline of a client order. charter() is true unless show_warning is
 * exactly true, so a missing flag counts as charter.
 */
package level.travel.model.plain_object.client.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ClientOrderAirlinePlainObject(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("logo")
    val logo: String?,

    @SerializedName("show_warning")
    val show_warning: Boolean?
) : Serializable {

    fun charter(): Boolean = show_warning != true
}
