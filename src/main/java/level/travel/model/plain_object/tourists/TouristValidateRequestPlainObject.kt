/*
 * Forms a request body that pairs one TouristValidatePlainObject with a required package id and an
 * optional flight pair id string.
 */
package level.travel.model.plain_object.tourists

import com.google.gson.annotations.SerializedName

class TouristValidateRequestPlainObject(
  @field:SerializedName("package_id") private val packageId: Int,
  @field:SerializedName("tourist") private val tourist: TouristValidatePlainObject,
  @field:SerializedName("flight_pair_id") private val flightPairId: String?,
)
