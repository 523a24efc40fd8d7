/*
 * Reads a validation result: a valid flag plus two optional maps from a key to its list of
 * messages, so callers must null-check both maps.
 */
package level.travel.model.plain_object.tourists

import com.google.gson.annotations.SerializedName

class TouristValidateResponsePlainObject(
  @SerializedName("valid") val isValid: Boolean,
  @SerializedName("errors") val errors: Map<String, List<String>>?,
  @SerializedName("custom_errors") val custom_errors: Map<String, List<String>>?,
)
