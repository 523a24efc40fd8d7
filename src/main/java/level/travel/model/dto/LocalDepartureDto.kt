/*
 * Holds a departure's id and names; only nameRuForm2 may be null.
 */
package level.travel.model.dto

class LocalDepartureDto (
        val id: Int,
        val nameRu: String,
        val nameRuForm2: String?,
        val nameEn: String
)
