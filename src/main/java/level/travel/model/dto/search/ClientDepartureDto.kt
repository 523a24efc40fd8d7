/*
 * Describes one departure point: Russian and English names, country code, distance, and flags for
 * automatic detection and availability.
 */
package level.travel.model.dto.search

data class ClientDepartureDto(
    val id: Int,
    val nameRu: String,
    val nameEn: String,
    val nameForm2: String,
    val countryCode: String,
    val description: String?,
    val distance: Int,
    val isAutomaticallyDetected: Boolean,
    val isAvailable: Boolean
)
