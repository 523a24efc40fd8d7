package level.travel.model.plain_object

import f8.c_2

/**
 * The session id defaults to null, so a request can be built from packageId alone.
 */
class PackageActualizeAlternativesRequest(
  @c_2("package_id")
  val packageId: Int,
  @c_2("alternatives_actualization_session_id")
  val alternativesActualizationSessionId: String? = null
)
