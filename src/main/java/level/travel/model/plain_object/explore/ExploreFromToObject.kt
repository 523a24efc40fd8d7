/*
 * Describes a place as an optional city, country or metaregion; any of the three may be null.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

class ExploreFromToObject(
    @SerializedName("city") val city: ExploreCityPlainObject?,
    @SerializedName("country") val country: ExploreCountryPlainObject?,
    @SerializedName("metaregion") val metaregion: ExploreMetaregionPlainObject?
)
