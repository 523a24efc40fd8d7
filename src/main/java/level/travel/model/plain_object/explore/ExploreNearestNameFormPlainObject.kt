/*
 * Gson-mapped pair of name forms; either one is null when the JSON omits it.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

class ExploreNearestNameFormPlainObject(
        @SerializedName("nameForm2") val nameForm2: String?,
        @SerializedName("nameForm3") val nameForm3: String?
)
