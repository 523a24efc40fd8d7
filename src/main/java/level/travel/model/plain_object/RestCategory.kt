package level.travel.model.plain_object

import f8.c_2

import level.travel.R

/**
 * Each category carries a string resource id used as its label.
 */
enum class RestCategory(val label: Int) {

    @c_2("FAMILY")
    FAMILY(label = R.string.tour_filter_family_category_text),

    @c_2("COUPLES")
    COUPLES(label = R.string.tour_filter_active_category_text),

    @c_2("ACTIVE")
    ACTIVE(label = R.string.tour_filter_couplers_category_text);
}
