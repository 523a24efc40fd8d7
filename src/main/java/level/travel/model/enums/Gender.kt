package level.travel.model.enums

import f8.c_2

enum class Gender {
    @c_2("M")
    MALE,
    @c_2("F")
    FEMALE;

    companion object {
        fun fromBoolean(female: Boolean) = if (female) FEMALE else MALE
        /**
         * Matches only exact uppercase constant names; M, F or lowercase give null.
         */
        fun fromString(value: String?) = when (value) {
            "MALE" -> MALE
            "FEMALE" -> FEMALE
            else -> null
        }
    }
}
