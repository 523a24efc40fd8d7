/*
 * Holds a person's name, birth details and phone number under snake_case Gson keys; all fields are
 * nullable, so a missing key stays null.
 */
package level.travel.model.plain_object.pay_late

import com.google.gson.annotations.SerializedName

data class PersonalData(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("middle_name") val middleName: String?,
    @SerializedName("date_of_birth") val dateOfBirth: String?,
    @SerializedName("birth_place") val birthPlace: String?,
    @SerializedName("phone_number") val phoneNumber: String?
)
