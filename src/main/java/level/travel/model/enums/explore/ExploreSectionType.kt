/*
 * Explore section kinds that Gson maps to snake_case names. OTHER_REGION is written as the plural
 * "other_regions". Renaming a constant leaves the JSON unchanged, but editing an annotation
 * changes what Gson matches.
 */
package level.travel.model.enums.explore

import com.google.gson.annotations.SerializedName

enum class ExploreSectionType {
    @SerializedName("month")
    MONTH,
    @SerializedName("recommendation")
    RECOMMENDATION,
    @SerializedName("country")
    COUNTRY,
    @SerializedName("other_regions")
    OTHER_REGION,
    @SerializedName("alternative")
    ALTERNATIVE,
    @SerializedName("country_list")
    COUNTRY_LIST,
    @SerializedName("metaregions")
    METAREGIONS,
    @SerializedName("modifiers")
    MODIFIERS,
    @SerializedName("destination_regions")
    DESTINATION_REGIONS
}
