package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

/**
 * Top cities info.
 */
class TopCitiesResponse(@SerializedName("references") val cities: List<CityPlainObject>)
