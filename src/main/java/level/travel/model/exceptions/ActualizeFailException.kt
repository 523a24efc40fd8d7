/*
 * Thrown when actualization reports failure; it keeps the response DTO, which may be null.
 */
package level.travel.model.exceptions

import level.travel.model.dto.package_flights.PackageActualizeDto

class ActualizeFailException(
    val actualizePackage: PackageActualizeDto?
) : Exception("Actualize failed (success == false)")
