@file:JvmName("HotelExperienceDtoKt")

package level.travel.model.dto

/**
 * Each full field falls back to its short counterpart on its own when empty. For example, an empty
 * fullName with shortName "Spa" yields name "Spa".
 */
fun HotelExperienceDto.toFull() =
    HotelExperienceSimple(
        id,
        hotelId,
        if (fullName.isEmpty()) shortName else fullName,
        if (fullDescription.isEmpty()) shortDescription else fullDescription,
        videoId,
        images
    )

fun HotelExperienceDto.toShort() =
    HotelExperienceSimple(
        id,
        hotelId,
        shortName,
        shortDescription,
        videoId,
        images
    )
