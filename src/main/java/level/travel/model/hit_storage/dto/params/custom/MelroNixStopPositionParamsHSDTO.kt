/*
 * Records a hotel's id and index, serialized under keys id and index.
 */
package level.travel.model.hit_storage.dto.params.custom

import com.google.gson.annotations.SerializedName

class MelroNixStopPositionParamsHSDTO(
	@SerializedName("id") val hotelId: Int,
	@SerializedName("index") val hotelIndex: Int
)
