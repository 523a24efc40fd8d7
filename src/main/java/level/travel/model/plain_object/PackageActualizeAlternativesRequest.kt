/*
 * The session id uses the same JSON key as the response's; it defaults to null, which Gson omits
 * by default.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class PackageActualizeAlternativesRequest(
  @SerializedName("package_id")
  val packageId: Int,
  @SerializedName("alternatives_actualization_session_id")
  val alternativesActualizationSessionId: String? = null
)
