/*
 * Gender serialized as M or F, with factories that build it from a Boolean flag or from a name
 * string.
 */
package level.travel.model.enums

import com.google.gson.annotations.SerializedName

enum class Gender {
    @SerializedName("M")
    MALE,
    @SerializedName("F")
    FEMALE;

    companion object {
        fun fromBoolean(female: Boolean) = if (female) FEMALE else MALE
        /**
         * Only full uppercase names match: "FEMALE" gives FEMALE, while "F", "female" or null give
         * null.
         */
        fun fromString(value: String?) = when (value) {
            "MALE" -> MALE
            "FEMALE" -> FEMALE
            else -> null
        }
    }
}
