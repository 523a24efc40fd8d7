package level.travel.model.enums

import f8.c_2

/**
 * Each constant is tagged with its lowercase name through c_2.
 */
enum class AlternativeToursStatus {
    @c_2("pending")
    PENDING,
    @c_2("ready")
    READY
}
