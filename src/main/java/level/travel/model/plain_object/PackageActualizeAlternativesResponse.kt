/*
 * Reply to an alternatives actualization: a status object, the alternative tours, and a session id
 * that PackageActualizeAlternativesRequest can send back.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class PackageActualizeAlternativesResponse(
  @SerializedName("status_information")
  val statusInformation: ActualizeAlternativesStatusPlainObject,
  @SerializedName("alternative_tours")
  val alternativeTours: List<AlternativeTourPlainObject>,
  @SerializedName("alternatives_actualization_session_id")
  val alternativesActualizationSessionId: String
)
