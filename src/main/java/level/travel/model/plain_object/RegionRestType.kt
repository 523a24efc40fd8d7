package level.travel.model.plain_object

import f8.c_2

import level.travel.R

/**
 * label is a string resource id for the rest type, not literal text.
 */
enum class RegionRestType(val label: Int) {
    @c_2("ski")
    SKI(R.string.tour_filter_region_ski_text),

    @c_2("beach")
    BEACH(R.string.tour_filter_region_beach_text),

    @c_2("sightseeing")
    SIGHTSEEING(R.string.tour_filter_region_sightseeing_text);
}
