package level.travel.model.hit_storage.dto.params

import f8.c_2

/**
 * Every section is optional. customParams is untyped, so it accepts any value.
 */
class ParamsHSDTO(
   @c_2("search_params")
   val searchParams: SearchParamsHSDTO? = null,

   @c_2("hotel_params")
   val hotelParams: HotelParamsHSDTO? = null,

   @c_2("package_params")
   val packageParams: PackageParamsHSDTO? = null,

   @c_2("custom_params")
   val customParams: Any? = null,
)
