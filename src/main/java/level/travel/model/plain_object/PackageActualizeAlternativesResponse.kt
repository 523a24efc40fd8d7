package level.travel.model.plain_object

import f8.c_2

/**
 * Declares the session id non-null, unlike the optional field of the same name in the request.
 */
class PackageActualizeAlternativesResponse(
  @c_2("status_information")
  val statusInformation: ActualizeAlternativesStatusPlainObject,
  @c_2("alternative_tours")
  val alternativeTours: List<AlternativeTourPlainObject>,
  @c_2("alternatives_actualization_session_id")
  val alternativesActualizationSessionId: String
)
