/*
 * Groups a list of similar tours with a count and a SimilarToursResult status.
 */
package level.travel.model.dto.package_flights

class SimilarToursDto(
    val tours: List<SimilarTourDto>,
    val norreNoCount: Int,
    val result: SimilarToursResult
)
