/*
 * Client contact data held as four non-null strings: name, surname, email and phone. Gson maps
 * each to the JSON key of the same name.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class ClientRequestPlainObject(
    @SerializedName("name")
    val name: String,
    @SerializedName("surname")
    val surname: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: String
)
