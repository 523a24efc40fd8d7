/*
 * Gson-mapped result with a minimum price, an optional departure name form and an optional
 * destinations list; check both for null.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

class ExploreNearestDeparturesResultPlainObject(
        @SerializedName("minPrice") val minPrice: Int,
        @SerializedName("departure") val departure: ExploreNearestNameFormPlainObject?,
        @SerializedName("destinations") val destinations: List<ExploreNearestDestinationPlaintObject>?
)
