/*
 * Gson turns the rest_type strings ski, beach and sightseeing into these constants. Each
 * constant's label is an Android string resource id used for display.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import level.travel.R

enum class RegionRestType(val label: Int) {
    @SerializedName("ski")
    SKI(R.string.tour_filter_region_ski_text),

    @SerializedName("beach")
    BEACH(R.string.tour_filter_region_beach_text),

    @SerializedName("sightseeing")
    SIGHTSEEING(R.string.tour_filter_region_sightseeing_text);
}
