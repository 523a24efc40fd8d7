/*
 * Holds a billing address from a Google Pay response; Gson maps each camelCase key to the property
 * of the same name.
 */
package level.travel.model.plain_object.google_pay

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle an address with any part missing.
 */
class GPayBillingAddress(
    @SerializedName("address1")
    val address1: String?,

    @SerializedName("address2")
    val address2: String?,

    @SerializedName("address3")
    val address3: String?,

    @SerializedName("sortingCode")
    val sortingCode: String?,

    @SerializedName("countryCode")
    val countryCode: String?,

    @SerializedName("postalCode")
    val postalCode: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("locality")
    val locality: String?,

    @SerializedName("administrativeArea")
    val administrativeArea: String?,
)
