/*
 * Wraps the optional search, hotel, package and free-form custom blocks into one params object for
 * Gson serialization.
 */
package level.travel.model.hit_storage.dto.params

import com.google.gson.annotations.SerializedName

class ParamsHSDTO(
   @SerializedName("search_params")
   val searchParams: SearchParamsHSDTO? = null,

   @SerializedName("hotel_params")
   val hotelParams: HotelParamsHSDTO? = null,

   @SerializedName("package_params")
   val packageParams: PackageParamsHSDTO? = null,

   @SerializedName("custom_params")
   val customParams: Any? = null,
)
