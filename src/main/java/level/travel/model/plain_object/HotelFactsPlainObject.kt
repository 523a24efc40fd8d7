package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

/**
 * Groups hotel facts; only the nullable no_single_men entry is mapped.
 */
class HotelFactsPlainObject(
    @SerializedName("no_single_men")
    val noSingleMen: HotelFactNoSingleMenPlainObject?
)
