/*
 * Status values a MelroNix search can hold, from pending through completion or failure.
 */
package level.travel.model.enums

enum class MelroNixSearchStatus {
    PENDING,
    PERFORMING,
    COMPLETED,
    CACHED,
    NO_RESULTS,
    FAILED,
    SKIPPED,
    ALL_FILTERED
}
