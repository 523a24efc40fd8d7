/*
 * Holds one hotel image as one string per size key, from x90 up to x900. Every field is nullable,
 * so any size may be absent; it is Serializable so it can be passed whole.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HotelImagePlainObject(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("x90")
    val x90: String?,
    @SerializedName("x180")
    val x180: String?,
    @SerializedName("x180x132")
    val x180x132: String?,
    @SerializedName("x250")
    val x250: String?,
    @SerializedName("x270x200")
    val x270x200: String?,
    @SerializedName("x500")
    val x500: String?,
    @SerializedName("x900")
    val x900: String?,
) : Serializable
